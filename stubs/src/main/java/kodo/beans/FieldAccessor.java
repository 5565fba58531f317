/*
 * Stand-in for the persistence runtime's field accessor: reads one field of an instance.
 */
package kodo.beans;

import kodo.meta.FieldMetaData;

public class FieldAccessor
{
    private final FieldMetaData _meta;

    FieldAccessor(FieldMetaData meta)
    {
        _meta = meta;
    }

    public String getName()
    {
        return _meta.getName();
    }

    public Class getType()
    {
        return _meta.getDeclaredType();
    }

    public Object getValue(Object obj)
    {
        return _meta.getValue(obj);
    }
}
