package weblogic.logging.log4j;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.log4j.Layout;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Formats an event as one entry of the server's log file: time, severity, logger, thread and
 * message on one line, then the throwable's stack trace when there is one.
 * 
 */
public class LogFileLayout extends Layout
{
    public String format(LoggingEvent event)
    {
        StringBuffer buf = new StringBuffer();
        buf.append('<').append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS z")
            .format(new Date(event.getTimeStamp())));
        buf.append("> <").append(getSeverity(event.getLevel()));
        buf.append("> <").append(event.getLoggerName());
        buf.append("> <").append(event.getThreadName());
        buf.append("> <").append(event.getRenderedMessage()).append('>').append(LINE_SEP);
        String[] trace = event.getThrowableStrRep();
        for (int i = 0; trace != null && i < trace.length; i++)
        {
            buf.append(trace[i]).append(LINE_SEP);
        }
        return buf.toString();
    }

    /**
     * The server's severity names for log4j's levels.
     */
    static String getSeverity(Level level)
    {
        if (level.isGreaterOrEqual(Level.FATAL)) return "Critical";
        if (level.isGreaterOrEqual(Level.ERROR)) return "Error";
        if (level.isGreaterOrEqual(Level.WARN)) return "Warning";
        if (level.isGreaterOrEqual(Level.INFO)) return "Info";
        return "Debug";
    }

    /**
     * The stack trace is part of the entry, so the appender does not write it again.
     */
    public boolean ignoresThrowable() { return false; }

    public void activateOptions() {}
}
