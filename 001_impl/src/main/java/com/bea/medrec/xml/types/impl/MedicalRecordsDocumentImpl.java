/*
 * Wraps a document whose root is a "medicalRecords" element of type MedicalRecordType, held in the
 * XMLBeans store. Each method locks monitor() and calls check_orphaned before using the store. The
 * getter returns the first such element or null. The setter gives that element the supplied value,
 * creating it when missing. addNewMedicalRecords appends a fresh empty element for the caller to
 * fill.
 */
package com.bea.medrec.xml.types.impl;

import com.bea.medrec.xml.types.MedicalRecordsDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MedicalRecordsDocumentImpl extends XmlComplexContentImpl implements MedicalRecordsDocument
{
    
    public MedicalRecordsDocumentImpl(SchemaType sType)
    {
        super(sType);
    }
    
    private static final QName MEDICALRECORDS = new QName("", "medicalRecords");
    
    
    /**
* Gets the "medicalRecords" element
*/
    public com.bea.medrec.xml.types.MedicalRecordType getMedicalRecords()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.MedicalRecordType target = null;
            // Index 0 takes the first root element; a document with none gives null.
            target = (com.bea.medrec.xml.types.MedicalRecordType) get_store().find_element_user(MEDICALRECORDS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
* Sets the "medicalRecords" element
*/
    public void setMedicalRecords(com.bea.medrec.xml.types.MedicalRecordType medicalRecords)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.MedicalRecordType target = null;
            target = (com.bea.medrec.xml.types.MedicalRecordType) get_store().find_element_user(MEDICALRECORDS, 0);
            if (target == null)
            {
                // Creating the element when it is missing lets the setter fill an empty document
                // in one call.
                target = (com.bea.medrec.xml.types.MedicalRecordType) get_store().add_element_user(MEDICALRECORDS);
            }
            target.set(medicalRecords);
        }
    }
    
    /**
* Appends and returns a new empty "medicalRecords" element
*/
    public com.bea.medrec.xml.types.MedicalRecordType addNewMedicalRecords()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.MedicalRecordType target = null;
            // Unlike setMedicalRecords, this does not look for an existing element first; it
            // always appends.
            target = (com.bea.medrec.xml.types.MedicalRecordType) get_store().add_element_user(MEDICALRECORDS);
            return target;
        }
    }
}
