/*
 * Stand-in for the persistence runtime's class metadata: one field for each instance field of the
 * class and its superclasses, superclass fields first.
 */
package kodo.meta;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ClassMetaData
{
    private final FieldMetaData[] _fields;

    ClassMetaData(Class cls)
    {
        List fields = new ArrayList();
        addFields(cls, fields);
        _fields = (FieldMetaData[]) fields.toArray(new FieldMetaData[fields.size()]);
    }

    private static void addFields(Class cls, List fields)
    {
        if (cls == null || cls == Object.class)
        {
            return;
        }
        addFields(cls.getSuperclass(), fields);
        Field[] declared = cls.getDeclaredFields();
        for (int i = 0; i < declared.length; i++)
        {
            int mods = declared[i].getModifiers();
            if (!Modifier.isStatic(mods) && !Modifier.isTransient(mods) && !declared[i].isSynthetic())
            {
                fields.add(new FieldMetaData(declared[i], fields.size()));
            }
        }
    }

    public FieldMetaData[] getFields()
    {
        return _fields;
    }
}
