/*
 * Stand-in for the persistence runtime's field metadata, read off a field of the class.
 */
package kodo.meta;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Map;

import kodo.util.ImplHelper;

public class FieldMetaData
{
    /** Type codes of fields that hold other objects; every other field is an OBJECT. */
    public static final int OBJECT = 8;
    public static final int ARRAY = 11;
    public static final int COLLECTION = 12;
    public static final int MAP = 13;
    public static final int PC = 15;

    private final Field _field;
    private final int _index;

    FieldMetaData(Field field, int index)
    {
        _field = field;
        _index = index;
        field.setAccessible(true);
    }

    public String getName()
    {
        return _field.getName();
    }

    public int getIndex()
    {
        return _index;
    }

    public Class getDeclaredType()
    {
        return _field.getType();
    }

    public int getTypeCode()
    {
        Class type = _field.getType();
        if (type.isArray())
        {
            return ARRAY;
        }
        if (Collection.class.isAssignableFrom(type))
        {
            return COLLECTION;
        }
        if (Map.class.isAssignableFrom(type))
        {
            return MAP;
        }
        return ImplHelper.isManagedType(type) ? PC : OBJECT;
    }

    /**
     * The field's value in the given instance.
     */
    public Object getValue(Object obj)
    {
        try
        {
            return _field.get(obj);
        }
        catch (IllegalAccessException e)
        {
            throw new IllegalStateException(e);
        }
    }
}
