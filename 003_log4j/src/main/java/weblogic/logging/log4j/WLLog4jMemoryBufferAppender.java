/*
 * Log4j appender that converts each event with WLLog4jLogEvent.normalizeLoggingEvent and passes
 * the result to a LogBufferHandler for in-memory buffering, with no layout formatting.
 */
package weblogic.logging.log4j;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.LogBufferHandler;
import weblogic.management.configuration.LogMBean;

/**
 * Logs to a memory buffer.
 * 
 */
public class WLLog4jMemoryBufferAppender extends AppenderSkeleton
{
	private LogBufferHandler delegate = null;
	
	/**
	 * The LogMBean argument is not kept or read here.
	 */
	public WLLog4jMemoryBufferAppender(LogMBean log, LogBufferHandler delegate) 
	{
		this.delegate = delegate;
		this.name = "WLLog4jMemoryBufferAppender";
	}

    public void append(LoggingEvent event) 
    {
        WLLog4jLogEvent extendedEvent = WLLog4jLogEvent.normalizeLoggingEvent(event);
        delegate.bufferLogEntry(extendedEvent);
    }

	public boolean requiresLayout() { return false; }
	
	/**
	 * Only marks the appender closed; the delegate buffer is left as it is.
	 */
	public void close() { closed = true; }
}
