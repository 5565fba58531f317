/*
 * Stand-in for the persistence runtime's class accessor: field accessor i is the field whose
 * metadata index is i.
 */
package kodo.beans;

import kodo.meta.ClassMetaData;
import kodo.meta.FieldMetaData;

public class ClassAccessor
{
    private final FieldAccessor[] _fields;

    ClassAccessor(ClassMetaData meta)
    {
        FieldMetaData[] fmds = meta.getFields();
        _fields = new FieldAccessor[fmds.length];
        for (int i = 0; i < fmds.length; i++)
        {
            _fields[fmds[i].getIndex()] = new FieldAccessor(fmds[i]);
        }
    }

    public FieldAccessor[] getFieldAccessors()
    {
        return _fields;
    }
}
