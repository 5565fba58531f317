/*
 * Log4j writer appender that normalizes each event, formats it with LogFileLayout and writes it to
 * a RotatingFileOutputStream built from the LogMBean. The same config later supplies the log file
 * path that toString reports.
 */
package weblogic.logging.log4j;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.RotatingFileOutputStream;
import weblogic.management.configuration.LogMBean;

/**
 * Logs to a rotating log file.
 * 
 */
public class WLLog4jRotatingFileAppender extends WriterAppender
{
	/** Saved Config for toString */
    private final LogMBean logConfig;

    public WLLog4jRotatingFileAppender (LogMBean log) throws IOException
    {
        // The layout and output stream are fixed here for the appender's lifetime.
        super(new LogFileLayout(), new RotatingFileOutputStream(log));
        logConfig = log;
        this.name = "WLLog4jRotatingFileAppender";
    }

    public boolean requiresLayout() { return true; }
    
    public void append(LoggingEvent event) 
    {
        super.append(WLLog4jLogEvent.normalizeLoggingEvent(event));
    }
    
    public String toString() 
    {
    	// Returns the canonical form of the computed path; if resolving it throws IOException, the
    	// raw computed path is returned instead.
    	try {
            return getCurrentLogFile().getCanonicalPath();
        } catch (IOException e) {
            return logConfig.computeLogFilePath();
        }
    }

    private File getCurrentLogFile()
    {
        return new File(logConfig.computeLogFilePath());
    }    
    
}
