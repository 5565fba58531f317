/*
 * Binds one visit: a single "patient" element and a repeating list of "record" elements, kept in
 * the XMLBeans store. Every method locks monitor() and calls check_orphaned, then looks up its
 * element by QName. The patient getter returns the first match or null, and the patient setter
 * fills the existing or a newly appended element. Record methods take a zero-based index and throw
 * IndexOutOfBoundsException where no element exists. Insert, add and remove shift positions and
 * change the count that sizeOfRecordArray reports.
 */
package com.bea.medrec.xml.types.impl;

import com.bea.medrec.xml.types.MedicalVisitType;
import com.bea.medrec.xml.types.RecordType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MedicalVisitTypeImpl extends XmlComplexContentImpl implements MedicalVisitType
{
    
    public MedicalVisitTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName PATIENT = new QName("", "patient");
    private static final QName RECORD = new QName("", "record");
    
    
    /**
* Gets the "patient" element
*/
    public com.bea.medrec.xml.types.PatientInfoType getPatient()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.PatientInfoType target = null;
            // Reads only the first patient element; a visit without one gives null.
            target = (com.bea.medrec.xml.types.PatientInfoType) get_store().find_element_user(PATIENT, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
* Sets the "patient" element
*/
    public void setPatient(com.bea.medrec.xml.types.PatientInfoType patient)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.PatientInfoType target = null;
            target = (com.bea.medrec.xml.types.PatientInfoType) get_store().find_element_user(PATIENT, 0);
            if (target == null)
            {
                // Appended on demand so setPatient works on a newly created visit.
                target = (com.bea.medrec.xml.types.PatientInfoType) get_store().add_element_user(PATIENT);
            }
            // The patient node takes on the value of the supplied PatientInfoType.
            target.set(patient);
        }
    }
    
    /**
* Appends and returns a new empty "patient" element
*/
    public com.bea.medrec.xml.types.PatientInfoType addNewPatient()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.PatientInfoType target = null;
            // Appends without checking for an existing patient, unlike setPatient.
            target = (com.bea.medrec.xml.types.PatientInfoType) get_store().add_element_user(PATIENT);
            return target;
        }
    }
    
    /**
* Gets array of all "record" elements
*/
    public RecordType[] getRecordArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every record element in document order; the array built from it is
            // zero-length when there are none.
            get_store().find_all_element_users(RECORD, targetList);
            RecordType[] result = new RecordType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
* Gets ith "record" element
*/
    public RecordType getRecordArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecordType target = null;
            // A null result means index i is past the last record. With three records, index 3
            // finds nothing and the null becomes an IndexOutOfBoundsException.
            target = (RecordType) get_store().find_element_user(RECORD, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
* Returns number of "record" element
*/
    public int sizeOfRecordArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(RECORD);
        }
    }
    
    /**
* Sets array of all "record" element
*/
    public void setRecordArray(RecordType[] recordArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Makes the record elements match the given array, adding or removing elements so the
            // count equals its length.
            arraySetterHelper(recordArray, RECORD);
        }
    }
    
    /**
* Sets ith "record" element
*/
    public void setRecordArray(int i, RecordType record)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecordType target = null;
            // Replaces only an existing record; it does not create one at a missing index, so grow
            // the list with insertNewRecord or addNewRecord first.
            target = (RecordType) get_store().find_element_user(RECORD, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(record);
        }
    }
    
    /**
* Inserts and returns a new empty value (as xml) as the ith "record" element
*/
    public RecordType insertNewRecord(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecordType target = null;
            // Records from index i onward move up one place, and the new empty record takes index
            // i.
            target = (RecordType) get_store().insert_element_user(RECORD, i);
            return target;
        }
    }
    
    /**
* Appends and returns a new empty value (as xml) as the last "record" element
*/
    public RecordType addNewRecord()
    {
        synchronized (monitor())
        {
            check_orphaned();
            RecordType target = null;
            // The appended record gets an index equal to the count before the call.
            target = (RecordType) get_store().add_element_user(RECORD);
            return target;
        }
    }
    
    /**
* Removes the ith "record" element
*/
    public void removeRecord(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later records move down one place, so indexes held from before the call shift by
            // one.
            get_store().remove_element(RECORD, i);
        }
    }
}
