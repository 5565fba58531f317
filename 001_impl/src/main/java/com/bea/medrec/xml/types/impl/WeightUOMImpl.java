package com.bea.medrec.xml.types.impl;

/**
 * An XML WeightUOM(@).
 *
 * This is a restricted string type.
 */
public class WeightUOMImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements com.bea.medrec.xml.types.WeightUOM
{
    
    public WeightUOMImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The public constructor fixes the flag to false.
        super(sType, false);
    }
    
    protected WeightUOMImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        // Subclasses choose the flag themselves.
        super(sType, b);
    }
}
