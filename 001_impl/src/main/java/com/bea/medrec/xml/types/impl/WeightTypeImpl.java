/*
 * Maps a weight element to an amount and a unit of measure, both held as simple-content child
 * elements in the XMLBeans store. Each pair of accessors reads or writes the first matching child,
 * either as a Java value (a BigInteger or a WeightUOM enum constant) or as the XML type object.
 * Setters create the child when it is absent. Every call locks the shared monitor and checks that
 * the object is still attached before touching the store.
 */
package com.bea.medrec.xml.types.impl;

/**
 * XML Type:  WeightType
 * Namespace: 
 */
public class WeightTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.bea.medrec.xml.types.WeightType
{
    
    public WeightTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both names are unqualified, matching amount and uom children that have no namespace.
     */
    private static final javax.xml.namespace.QName AMOUNT$0 = 
        new javax.xml.namespace.QName("", "amount");
    private static final javax.xml.namespace.QName UOM$2 = 
        new javax.xml.namespace.QName("", "uom");
    
    
    /**
     * Gets the "amount" element
     */
    public java.math.BigInteger getAmount()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Index 0 reads only the first amount child.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AMOUNT$0, 0);
            if (target == null)
            {
                return null;
            }
            // Parses the element text; for example, text 150 yields BigInteger 150, and an absent
            // element yields null above.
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
            target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().find_element_user(AMOUNT$0, 0);
            // Returns the typed positive-integer object, or null, without converting it.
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
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(AMOUNT$0, 0);
            if (target == null)
            {
                // Creates the amount element on the first set only; later sets rewrite the same
                // element.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(AMOUNT$0);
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
            target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().find_element_user(AMOUNT$0, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().add_element_user(AMOUNT$0);
            }
            // Copies the value of another XML positive-integer into the amount child.
            target.set(amount);
        }
    }
    
    /**
     * Gets the "uom" element
     */
    public com.bea.medrec.xml.types.WeightUOM.Enum getUom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Looks up the first uom child, which holds a restricted string value.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(UOM$2, 0);
            if (target == null)
            {
                return null;
            }
            // The generic enumeration value is narrowed to a WeightUOM.Enum constant for callers.
            return (com.bea.medrec.xml.types.WeightUOM.Enum)target.getEnumValue();
        }
    }
    
    /**
     * Gets (as xml) the "uom" element
     */
    public com.bea.medrec.xml.types.WeightUOM xgetUom()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.WeightUOM target = null;
            // Returns the uom child as a WeightUOM object rather than as an enum constant; null
            // when absent.
            target = (com.bea.medrec.xml.types.WeightUOM)get_store().find_element_user(UOM$2, 0);
            return target;
        }
    }
    
    /**
     * Sets the "uom" element
     */
    public void setUom(com.bea.medrec.xml.types.WeightUOM.Enum uom)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(UOM$2, 0);
            if (target == null)
            {
                // Creates the uom element only when none exists, so there is at most one to
                // rewrite through this path.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(UOM$2);
            }
            // Writes the chosen constant as the element's text.
            target.setEnumValue(uom);
        }
    }
    
    /**
     * Sets (as xml) the "uom" element
     */
    public void xsetUom(com.bea.medrec.xml.types.WeightUOM uom)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.WeightUOM target = null;
            target = (com.bea.medrec.xml.types.WeightUOM)get_store().find_element_user(UOM$2, 0);
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.WeightUOM)get_store().add_element_user(UOM$2);
            }
            // Copies the value of another WeightUOM object into the uom child found or created
            // above.
            target.set(uom);
        }
    }
}
