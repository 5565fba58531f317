package weblogic.logging.log4j;

import org.apache.log4j.spi.LoggingEvent;

/**
 * The normalized event that both appenders hand on.
 * 
 */
public class WLLog4jLogEvent extends LoggingEvent
{
    /**
     * Copies the event's logger, level, time, thread, message and throwable.
     */
    public WLLog4jLogEvent(LoggingEvent event)
    {
        super(event.getFQNOfLoggerClass(), event.getLogger(), event.getTimeStamp(), 
            event.getLevel(), event.getMessage(), event.getThreadName(), 
            event.getThrowableInformation(), event.getNDC(), null, event.getProperties());
    }

    /**
     * An event that already is normalized comes back as it is.
     */
    public static WLLog4jLogEvent normalizeLoggingEvent(LoggingEvent event)
    {
        if (event instanceof WLLog4jLogEvent)
        {
            return (WLLog4jLogEvent) event;
        }
        return new WLLog4jLogEvent(event);
    }
}
