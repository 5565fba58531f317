/*
 * Backs a vital-signs record with an XMLBeans store, exposing its weight, height, temperature,
 * bloodPressure and pulse child elements as typed accessors. Each accessor locks the shared
 * monitor and checks that the object is still attached. It then looks up the first child whose
 * name matches one of the unqualified QName constants below. Getters return that first match or
 * null, setters reuse it or append one when it is absent, and the addNew methods always append.
 * Pulse is a simple value, read and written either as a BigInteger or as its XmlPositiveInteger
 * wrapper.
 */
package com.bea.medrec.xml.types.impl;

/**
 * XML Type:  VitalSignsType
 * Namespace: 
 */
public class VitalSignsTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements com.bea.medrec.xml.types.VitalSignsType
{
    
    /**
     * Receives the schema type this instance represents; the store, monitor and orphan check used
     * by every accessor are inherited from the superclass.
     */
    public VitalSignsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Each name uses the empty namespace URI, so lookups match only unqualified child elements; a
     * weight element carrying a namespace would not be found.
     */
    private static final javax.xml.namespace.QName WEIGHT$0 = 
        new javax.xml.namespace.QName("", "weight");
    private static final javax.xml.namespace.QName HEIGHT$2 = 
        new javax.xml.namespace.QName("", "height");
    private static final javax.xml.namespace.QName TEMPERATURE$4 = 
        new javax.xml.namespace.QName("", "temperature");
    private static final javax.xml.namespace.QName BLOODPRESSURE$6 = 
        new javax.xml.namespace.QName("", "bloodPressure");
    private static final javax.xml.namespace.QName PULSE$8 = 
        new javax.xml.namespace.QName("", "pulse");
    
    
    /**
     * Gets the "weight" element
     */
    public com.bea.medrec.xml.types.WeightType getWeight()
    {
        // Locks on the monitor shared with the owning document, so this read cannot interleave
        // with another thread changing the same tree.
        synchronized (monitor())
        {
            // Comes before any store access because the store is unusable once this object is
            // detached from its document; every accessor here starts the same way.
            check_orphaned();
            com.bea.medrec.xml.types.WeightType target = null;
            // Index 0 picks the first weight child; any extra ones appended by addNewWeight are
            // never returned here.
            target = (com.bea.medrec.xml.types.WeightType)get_store().find_element_user(WEIGHT$0, 0);
            if (target == null)
            {
                // An absent weight yields null rather than an empty element, so callers must check
                // before reading its amount or uom.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "weight" element
     */
    public void setWeight(com.bea.medrec.xml.types.WeightType weight)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.WeightType target = null;
            // Looking up before adding keeps the element count stable: with no weight child one is
            // created, and with one or more only the first is overwritten.
            target = (com.bea.medrec.xml.types.WeightType)get_store().find_element_user(WEIGHT$0, 0);
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.WeightType)get_store().add_element_user(WEIGHT$0);
            }
            // Replaces the contents of the found or created child with those of the argument,
            // leaving the child at its place in the tree.
            target.set(weight);
        }
    }
    
    /**
     * Appends and returns a new empty "weight" element
     */
    public com.bea.medrec.xml.types.WeightType addNewWeight()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.WeightType target = null;
            // Appends unconditionally, so calling this when a weight already exists leaves two;
            // getWeight still returns the first, and the new one stays empty until filled in.
            target = (com.bea.medrec.xml.types.WeightType)get_store().add_element_user(WEIGHT$0);
            return target;
        }
    }
    
    /**
     * Gets the "height" element
     */
    public com.bea.medrec.xml.types.HeightType getHeight()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.HeightType target = null;
            // Same first-match lookup as for weight, keyed by the height name; null when no height
            // child exists.
            target = (com.bea.medrec.xml.types.HeightType)get_store().find_element_user(HEIGHT$2, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "height" element
     */
    public void setHeight(com.bea.medrec.xml.types.HeightType height)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.HeightType target = null;
            target = (com.bea.medrec.xml.types.HeightType)get_store().find_element_user(HEIGHT$2, 0);
            // Reuses an existing height child so repeated calls rewrite one element instead of
            // adding more.
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.HeightType)get_store().add_element_user(HEIGHT$2);
            }
            target.set(height);
        }
    }
    
    /**
     * Appends and returns a new empty "height" element
     */
    public com.bea.medrec.xml.types.HeightType addNewHeight()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.HeightType target = null;
            // Always adds another height element, even if one is present.
            target = (com.bea.medrec.xml.types.HeightType)get_store().add_element_user(HEIGHT$2);
            return target;
        }
    }
    
    /**
     * Gets the "temperature" element
     */
    public com.bea.medrec.xml.types.TemperatureType getTemperature()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.TemperatureType target = null;
            // First temperature child only; null when absent.
            target = (com.bea.medrec.xml.types.TemperatureType)get_store().find_element_user(TEMPERATURE$4, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "temperature" element
     */
    public void setTemperature(com.bea.medrec.xml.types.TemperatureType temperature)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.TemperatureType target = null;
            target = (com.bea.medrec.xml.types.TemperatureType)get_store().find_element_user(TEMPERATURE$4, 0);
            // Creates the temperature element only on the first set.
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.TemperatureType)get_store().add_element_user(TEMPERATURE$4);
            }
            target.set(temperature);
        }
    }
    
    /**
     * Appends and returns a new empty "temperature" element
     */
    public com.bea.medrec.xml.types.TemperatureType addNewTemperature()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.TemperatureType target = null;
            target = (com.bea.medrec.xml.types.TemperatureType)get_store().add_element_user(TEMPERATURE$4);
            return target;
        }
    }
    
    /**
     * Gets the "bloodPressure" element
     */
    public com.bea.medrec.xml.types.BloodPressureType getBloodPressure()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.BloodPressureType target = null;
            // First bloodPressure child only; null when absent.
            target = (com.bea.medrec.xml.types.BloodPressureType)get_store().find_element_user(BLOODPRESSURE$6, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "bloodPressure" element
     */
    public void setBloodPressure(com.bea.medrec.xml.types.BloodPressureType bloodPressure)
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.BloodPressureType target = null;
            target = (com.bea.medrec.xml.types.BloodPressureType)get_store().find_element_user(BLOODPRESSURE$6, 0);
            // Reuses an existing bloodPressure child or appends one, then copies the argument's
            // contents into it.
            if (target == null)
            {
                target = (com.bea.medrec.xml.types.BloodPressureType)get_store().add_element_user(BLOODPRESSURE$6);
            }
            target.set(bloodPressure);
        }
    }
    
    /**
     * Appends and returns a new empty "bloodPressure" element
     */
    public com.bea.medrec.xml.types.BloodPressureType addNewBloodPressure()
    {
        synchronized (monitor())
        {
            check_orphaned();
            com.bea.medrec.xml.types.BloodPressureType target = null;
            target = (com.bea.medrec.xml.types.BloodPressureType)get_store().add_element_user(BLOODPRESSURE$6);
            return target;
        }
    }
    
    /**
     * Gets the "pulse" element
     */
    public java.math.BigInteger getPulse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Pulse has simple content, so it is read through the generic SimpleValue view rather
            // than a generated complex type.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PULSE$8, 0);
            if (target == null)
            {
                return null;
            }
            // Converts the element's text to a number; for example, text 72 gives BigInteger 72.
            return target.getBigIntegerValue();
        }
    }
    
    /**
     * Gets (as xml) the "pulse" element
     */
    public org.apache.xmlbeans.XmlPositiveInteger xgetPulse()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlPositiveInteger target = null;
            // Unlike getPulse, this returns the XML object itself, or null when absent, so callers
            // see the raw typed value.
            target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().find_element_user(PULSE$8, 0);
            return target;
        }
    }
    
    /**
     * Sets the "pulse" element
     */
    public void setPulse(java.math.BigInteger pulse)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PULSE$8, 0);
            if (target == null)
            {
                // Creates the pulse element only when it is missing, so repeated calls rewrite a
                // single element.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PULSE$8);
            }
            // Stores the number as the element's text content.
            target.setBigIntegerValue(pulse);
        }
    }
    
    /**
     * Sets (as xml) the "pulse" element
     */
    public void xsetPulse(org.apache.xmlbeans.XmlPositiveInteger pulse)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlPositiveInteger target = null;
            // Takes the same find-or-create path as setPulse but writes from another XML
            // positive-integer value.
            target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().find_element_user(PULSE$8, 0);
            if (target == null)
            {
                target = (org.apache.xmlbeans.XmlPositiveInteger)get_store().add_element_user(PULSE$8);
            }
            target.set(pulse);
        }
    }
}
