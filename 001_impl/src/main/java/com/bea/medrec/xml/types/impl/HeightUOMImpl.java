/*
 * Holds a height unit as a string enumeration; value checking and enum mapping come from the
 * XMLBeans enumeration holder base.
 */
package com.bea.medrec.xml.types.impl;

import com.bea.medrec.xml.types.HeightUOM;

public class HeightUOMImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements HeightUOM
{
    
    public HeightUOMImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected HeightUOMImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
