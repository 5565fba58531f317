/*
 * Stand-in for the persistence runtime's accessor factory that reads the state of managed
 * instances: its accessors follow the class's metadata.
 */
package kodo.beans;

import kodo.kernel.Broker;

public class StateClassAccessorFactory
    implements ClassAccessorFactory
{
    public ClassAccessor getClassAccessor(Class cls, Broker broker)
    {
        return new ClassAccessor(broker.getConfiguration().getMetaDataRepository().getMetaData
            (cls, broker.getClassLoader(), true));
    }
}
