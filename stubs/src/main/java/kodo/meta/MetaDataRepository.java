/*
 * Stand-in for the persistence runtime's metadata repository: the metadata of a class is read off
 * its instance fields.
 */
package kodo.meta;

import java.util.HashMap;
import java.util.Map;

public class MetaDataRepository
{
    private final Map _metas = new HashMap();

    public synchronized ClassMetaData getMetaData(Class cls, ClassLoader loader, boolean mustExist)
    {
        ClassMetaData meta = (ClassMetaData) _metas.get(cls);
        if (meta == null)
        {
            meta = new ClassMetaData(cls);
            _metas.put(cls, meta);
        }
        return meta;
    }
}
