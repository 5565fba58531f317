/*
 * Stand-in for the persistence runtime's helper: a class is managed once a broker holds one of its
 * instances.
 */
package kodo.util;

import java.util.HashSet;
import java.util.Set;

public class ImplHelper
{
    private static final Set _managed = new HashSet();

    public static synchronized void register(Class cls)
    {
        _managed.add(cls);
    }

    public static synchronized boolean isManagedType(Class cls)
    {
        return _managed.contains(cls);
    }
}
