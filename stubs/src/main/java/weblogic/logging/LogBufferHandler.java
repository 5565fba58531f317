/*
 * Stand-in for the application server's in-memory log buffer. It keeps every entry it is given,
 * in order.
 */
package weblogic.logging;

import java.util.ArrayList;
import java.util.List;

public class LogBufferHandler
{
    private final List entries = new ArrayList();

    public synchronized void bufferLogEntry(Object entry)
    {
        entries.add(entry);
    }

    /**
     * The buffered entries, oldest first.
     */
    public synchronized List getEntries()
    {
        return new ArrayList(entries);
    }
}
