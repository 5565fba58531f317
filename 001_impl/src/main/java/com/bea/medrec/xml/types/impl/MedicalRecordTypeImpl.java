/*
 * Binds a medical record: a repeating "medicalVisit" child element plus optional "srcId",
 * "srcName" and "date" attributes, all kept in the XMLBeans store. Every accessor locks monitor()
 * and calls check_orphaned before using get_store(). Calls from several threads on one document
 * are therefore serialized, and detached objects fail early. Visit methods take a zero-based
 * index: reading or replacing at an index with no element throws IndexOutOfBoundsException.
 * Insert, add and remove change the count that sizeOfMedicalVisitArray reports. Attribute getters
 * return null when the attribute is absent, setters create it on demand, and unset removes it,
 * which is exactly what the isSet methods test.
 */
package com.bea.medrec.xml.types.impl;

import com.bea.medrec.xml.types.MedicalRecordType;
import com.bea.medrec.xml.types.MedicalVisitType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class MedicalRecordTypeImpl extends XmlComplexContentImpl implements MedicalRecordType
{
    
    public MedicalRecordTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup keys: one for the repeating element and three for the attributes, shared by every
     * accessor of the same name.
     */
    private static final QName MEDICALVISIT = new QName("", "medicalVisit");
    private static final QName SRCID = new QName("", "srcId");
    private static final QName SRCNAME = new QName("", "srcName");
    private static final QName DATE = new QName("", "date");
    
    
    /**
* Gets array of all "medicalVisit" elements
*/
    public MedicalVisitType[] getMedicalVisitArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // The store fills targetList with every medicalVisit element in document order.
            get_store().find_all_element_users(MEDICALVISIT, targetList);
            // The array is sized from the list so toArray fills it exactly; with no visits this
            // returns a zero-length array, never null.
            MedicalVisitType[] result = new MedicalVisitType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
* Gets ith "medicalVisit" element
*/
    public MedicalVisitType getMedicalVisitArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MedicalVisitType target = null;
            // The store answers an index past the end with null. With two visits, index 2 finds
            // nothing and the null becomes an IndexOutOfBoundsException below.
            target = (MedicalVisitType) get_store().find_element_user(MEDICALVISIT, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
* Returns number of "medicalVisit" element
*/
    public int sizeOfMedicalVisitArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Counts by name without building an array; valid indexes for the indexed visit
            // methods run from 0 to this count minus 1.
            return get_store().count_elements(MEDICALVISIT);
        }
    }
    
    /**
* Sets array of all "medicalVisit" element
*/
    public void setMedicalVisitArray(MedicalVisitType[] medicalVisitArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the medicalVisit elements match the given array, adding or
            // removing elements so the count equals its length.
            arraySetterHelper(medicalVisitArray, MEDICALVISIT);
        }
    }
    
    /**
* Sets ith "medicalVisit" element
*/
    public void setMedicalVisitArray(int i, MedicalVisitType medicalVisit)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MedicalVisitType target = null;
            // Unlike the attribute setters, this never creates a missing element. To grow the
            // list, call insertNewMedicalVisit or addNewMedicalVisit first.
            target = (MedicalVisitType) get_store().find_element_user(MEDICALVISIT, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            // The node already at index i takes on the value of the supplied visit; its position
            // in the list does not change.
            target.set(medicalVisit);
        }
    }
    
    /**
* Inserts and returns a new empty value (as xml) as the ith "medicalVisit" element
*/
    public MedicalVisitType insertNewMedicalVisit(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            MedicalVisitType target = null;
            // Existing elements from index i onward move up one place. With visits A and B,
            // inserting at 1 gives A, new, B. The returned node is empty for the caller to fill.
            target = (MedicalVisitType) get_store().insert_element_user(MEDICALVISIT, i);
            return target;
        }
    }
    
    /**
* Appends and returns a new empty value (as xml) as the last "medicalVisit" element
*/
    public MedicalVisitType addNewMedicalVisit()
    {
        synchronized (monitor())
        {
            check_orphaned();
            MedicalVisitType target = null;
            // The new element goes after the last existing visit, so its index equals the count
            // before the call.
            target = (MedicalVisitType) get_store().add_element_user(MEDICALVISIT);
            return target;
        }
    }
    
    /**
* Removes the ith "medicalVisit" element
*/
    public void removeMedicalVisit(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later visits move down one place. Removing index 0 from A, B, C leaves B at 0, so
            // indexes held from before the call no longer point to the same visit.
            get_store().remove_element(MEDICALVISIT, i);
        }
    }
    
    /**
* Gets the "srcId" attribute
*/
    public java.lang.String getSrcId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Attributes are looked up by name alone; an element carries at most one attribute of
            // a given name, so no index is needed.
            target = (SimpleValue) get_store().find_attribute_user(SRCID);
            if (target == null)
            {
                return null;
            }
            // Returns the attribute text as stored, with no trimming or conversion done here.
            return target.getStringValue();
        }
    }
    
    /**
* Gets (as xml) the "srcId" attribute
*/
    public org.apache.xmlbeans.XmlString xgetSrcId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Gives the typed attribute node, or null when srcId is absent, for callers that need
            // the XML object rather than its text.
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRCID);
            return target;
        }
    }
    
    /**
* True if has "srcId" attribute
*/
    public boolean isSetSrcId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Presence is tested without reading the value, so this is true whenever the attribute
            // exists, whatever its text.
            return get_store().find_attribute_user(SRCID) != null;
        }
    }
    
    /**
* Sets the "srcId" attribute
*/
    public void setSrcId(java.lang.String srcId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SRCID);
            if (target == null)
            {
                // Adding the attribute when it is missing lets the setter be the only call needed
                // on a new record.
                target = (SimpleValue) get_store().add_attribute_user(SRCID);
            }
            target.setStringValue(srcId);
        }
    }
    
    /**
* Sets (as xml) the "srcId" attribute
*/
    public void xsetSrcId(org.apache.xmlbeans.XmlString srcId)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRCID);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(SRCID);
            }
            // The attribute found or created above takes the value of the supplied XmlString.
            target.set(srcId);
        }
    }
    
    /**
* Unsets the "srcId" attribute
*/
    public void unsetSrcId()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Afterwards getSrcId and xgetSrcId return null and isSetSrcId returns false until a
            // setter adds the attribute again.
            get_store().remove_attribute(SRCID);
        }
    }
    
    /**
* Gets the "srcName" attribute
*/
    public java.lang.String getSrcName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // Same lookup as srcId, under the SRCNAME key; absence again maps to null below.
            target = (SimpleValue) get_store().find_attribute_user(SRCNAME);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
* Gets (as xml) the "srcName" attribute
*/
    public org.apache.xmlbeans.XmlString xgetSrcName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRCNAME);
            return target;
        }
    }
    
    /**
* True if has "srcName" attribute
*/
    public boolean isSetSrcName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Mirrors isSetSrcId for srcName; the record can have either attribute without the
            // other.
            return get_store().find_attribute_user(SRCNAME) != null;
        }
    }
    
    /**
* Sets the "srcName" attribute
*/
    public void setSrcName(java.lang.String srcName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(SRCNAME);
            if (target == null)
            {
                // Created on demand, as with srcId.
                target = (SimpleValue) get_store().add_attribute_user(SRCNAME);
            }
            target.setStringValue(srcName);
        }
    }
    
    /**
* Sets (as xml) the "srcName" attribute
*/
    public void xsetSrcName(org.apache.xmlbeans.XmlString srcName)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString) get_store().find_attribute_user(SRCNAME);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlString) get_store().add_attribute_user(SRCNAME);
            }
            target.set(srcName);
        }
    }
    
    /**
* Unsets the "srcName" attribute
*/
    public void unsetSrcName()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removing the attribute makes getSrcName return null again.
            get_store().remove_attribute(SRCNAME);
        }
    }
    
    /**
* Gets the "date" attribute
*/
    public java.util.Calendar getDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            // The date attribute follows the same null-when-absent rule as the string attributes.
            target = (SimpleValue) get_store().find_attribute_user(DATE);
            if (target == null)
            {
                return null;
            }
            // The attribute text is parsed into a Calendar, so the caller receives calendar fields
            // rather than the raw string.
            return target.getCalendarValue();
        }
    }
    
    /**
* Gets (as xml) the "date" attribute
*/
    public org.apache.xmlbeans.XmlDate xgetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            // Exposes the attribute as an XmlDate node, or null when it is absent.
            target = (org.apache.xmlbeans.XmlDate) get_store().find_attribute_user(DATE);
            return target;
        }
    }
    
    /**
* True if has "date" attribute
*/
    public boolean isSetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().find_attribute_user(DATE) != null;
        }
    }
    
    /**
* Sets the "date" attribute
*/
    public void setDate(java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_attribute_user(DATE);
            if (target == null)
            {
                // Created on demand so a first setDate succeeds on a record without a date
                // attribute.
                target = (SimpleValue) get_store().add_attribute_user(DATE);
            }
            // The Calendar is written back as text of the date type that xgetDate exposes.
            target.setCalendarValue(date);
        }
    }
    
    /**
* Sets (as xml) the "date" attribute
*/
    public void xsetDate(org.apache.xmlbeans.XmlDate date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            target = (org.apache.xmlbeans.XmlDate) get_store().find_attribute_user(DATE);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlDate) get_store().add_attribute_user(DATE);
            }
            // The node takes on the value of the supplied XmlDate rather than being replaced by
            // it.
            target.set(date);
        }
    }
    
    /**
* Unsets the "date" attribute
*/
    public void unsetDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getDate returns null and isSetDate returns false.
            get_store().remove_attribute(DATE);
        }
    }
}
