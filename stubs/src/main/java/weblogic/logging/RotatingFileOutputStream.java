/*
 * Stand-in for the application server's log file stream. It appends to the file the log
 * configuration names, creating it; rotating the file is the server's and is not done here.
 */
package weblogic.logging;

import java.io.FileOutputStream;
import java.io.IOException;

import weblogic.management.configuration.LogMBean;

public class RotatingFileOutputStream extends FileOutputStream
{
    public RotatingFileOutputStream(LogMBean log) throws IOException
    {
        super(log.computeLogFilePath(), true);
    }
}
