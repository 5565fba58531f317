/*
 * Stand-in for the persistence runtime's store context: what the query browser asks of the
 * context its query runs in.
 */
package kodo.kernel;

import kodo.conf.Configuration;

public interface StoreContext
{
    Configuration getConfiguration();

    ClassLoader getClassLoader();

    /**
     * The object id of a managed instance, or null for an instance the context does not hold.
     */
    Object getObjectId(Object obj);
}
