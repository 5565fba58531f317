/*
 * Binds a height made of an "amount" element and a "uom" element to the XMLBeans store that backs
 * this object. Each accessor locks the shared monitor() and calls check_orphaned. It then looks up
 * the first element with the matching QName. Plain getters convert the stored text to a BigInteger
 * or a HeightUOM.Enum and return null when the element is absent. The x-getters return the typed
 * XML node itself. Setters reuse the first existing element or append one, so repeated calls
 * overwrite the value instead of adding elements.
 */
package com.bea.medrec.xml.types.impl;

import com.bea.medrec.xml.types.HeightType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class HeightTypeImpl extends XmlComplexContentImpl implements HeightType
{
    
    /**
     * Receives the schema type from the XMLBeans type system and passes it unchanged to the
     * complex-content base class.
     */
    public HeightTypeImpl(SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Lookup key for the amount element; all four amount accessors share it so they address the
     * same child.
     */
    private static final QName AMOUNT = new QName("", "amount");
    private static final QName UOM = new QName("", "uom");
    
    
    /**
* Gets the "amount" element
*/
    public java.math.BigInteger getAmount()
    {
        // Holding the document's monitor makes lookup and conversion one step with respect to
        // other threads using the same document.
        synchronized (monitor())
        {
            // check_orphaned throws if this object has been detached from its document, so a stale
            // handle fails before it reaches the store.
            check_orphaned();
            SimpleValue target = null;
            // Index 0 selects only the first amount element; any later ones are never read here.
            target = (SimpleValue) get_store().find_element_user(AMOUNT, 0);
            if (target == null)
            {
                return null;
            }
            // The stored text is parsed, so "180" comes back as BigInteger 180.
            return target.getBigIntegerValue();
        }
    }
    
    /**
* Gets (as xml) the "amount" element
*/
    public org.apache.xmlbeans.XmlPositiveInteger xgetAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlPositiveInteger target = null;
            // Unlike getAmount there is no conversion; the caller gets the typed node, or null
            // when no amount element exists.
            target = (org.apache.xmlbeans.XmlPositiveInteger) get_store().find_element_user(AMOUNT, 0);
            return target;
        }
    }
    
    /**
* Sets the "amount" element
*/
    public void setAmount(java.math.BigInteger amount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(AMOUNT, 0);
            // Creating the element on demand lets the setter work on a freshly built, empty
            // height; without it target would be null and the next line would throw
            // NullPointerException.
            if (target == null)
            {
                target = (SimpleValue) get_store().add_element_user(AMOUNT);
            }
            target.setBigIntegerValue(amount);
        }
    }
    
    /**
* Sets (as xml) the "amount" element
*/
    public void xsetAmount(org.apache.xmlbeans.XmlPositiveInteger amount)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlPositiveInteger target = null;
            target = (org.apache.xmlbeans.XmlPositiveInteger) get_store().find_element_user(AMOUNT, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlPositiveInteger) get_store().add_element_user(AMOUNT);
            }
            // set gives the existing node the value of the supplied XML object, replacing what it
            // held.
            target.set(amount);
        }
    }
    
    /**
* Gets the "uom" element
*/
    public com.bea.medrec.xml.types.HeightUOM.Enum getUom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(UOM, 0);
            if (target == null)
            {
                // A missing uom yields null rather than any default unit.
                return null;
            }
            // The cast holds because this element is a HeightUOM enumeration, so getEnumValue
            // yields one of its HeightUOM.Enum entries.
            return (com.bea.medrec.xml.types.HeightUOM.Enum) target.getEnumValue();
        }
    }
    
    /**
* Gets (as xml) the "uom" element
*/
    public com.bea.medrec.xml.types.HeightUOM xgetUom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.HeightUOM target = null;
            target = (com.bea.medrec.xml.types.HeightUOM) get_store().find_element_user(UOM, 0);
            return target;
        }
    }
    
    /**
* Sets the "uom" element
*/
    public void setUom(com.bea.medrec.xml.types.HeightUOM.Enum uom)
    {
        synchronized (monitor())
        {
            check_orphaned();
            SimpleValue target = null;
            target = (SimpleValue) get_store().find_element_user(UOM, 0);
            if (target == null)
            {
                // Same create-on-first-use rule as setAmount, so setting the unit on an empty
                // height does not fail.
                target = (SimpleValue) get_store().add_element_user(UOM);
            }
            target.setEnumValue(uom);
        }
    }
    
    /**
* Sets (as xml) the "uom" element
*/
    public void xsetUom(com.bea.medrec.xml.types.HeightUOM uom)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.HeightUOM target = null;
            target = (com.bea.medrec.xml.types.HeightUOM) get_store().find_element_user(UOM, 0);
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.HeightUOM) get_store().add_element_user(UOM);
            }
            // Only the first uom element is changed; the node found or created above receives the
            // value of the supplied node.
            target.set(uom);
        }
    }
}
