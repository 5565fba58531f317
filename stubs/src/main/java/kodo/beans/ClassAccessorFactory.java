/*
 * Stand-in for the persistence runtime's source of class accessors.
 */
package kodo.beans;

import kodo.kernel.Broker;

public interface ClassAccessorFactory
{
    ClassAccessor getClassAccessor(Class cls, Broker broker);
}
