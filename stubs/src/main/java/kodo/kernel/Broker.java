/*
 * Stand-in for the persistence runtime's broker: it keeps the objects it is given in memory, each
 * with an object id, and makes queries on a candidate class over them.
 */
package kodo.kernel;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import kodo.conf.Configuration;
import kodo.util.ImplHelper;

public class Broker
    implements StoreContext
{
    private final Configuration _conf = new Configuration();
    private final Map _ids = new IdentityHashMap();
    private final List _objects = new ArrayList();

    /**
     * Holds the object from now on and gives it the next object id.
     */
    public synchronized void persist(Object obj)
    {
        if (_ids.containsKey(obj))
        {
            return;
        }
        ImplHelper.register(obj.getClass());
        _objects.add(obj);
        _ids.put(obj, new ObjectId(obj.getClass(), _objects.size()));
    }

    public Query newQuery(Class candidate)
    {
        return new Query(this, candidate);
    }

    /**
     * The objects held, in the order they were given.
     */
    synchronized List getObjects()
    {
        return new ArrayList(_objects);
    }

    public Configuration getConfiguration()
    {
        return _conf;
    }

    public ClassLoader getClassLoader()
    {
        return getClass().getClassLoader();
    }

    public synchronized Object getObjectId(Object obj)
    {
        return _ids.get(obj);
    }

    /**
     * An object id; its public field holds the id value.
     */
    public static class ObjectId
    {
        public long id;
        private final Class _type;

        ObjectId(Class type, long id)
        {
            _type = type;
            this.id = id;
        }

        public String toString()
        {
            return _type.getName() + "-" + id;
        }
    }
}
