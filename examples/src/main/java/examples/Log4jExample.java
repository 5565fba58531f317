/*
 * Sends the same events to an in-memory buffer and to a log file by attaching both appenders to
 * one logger. The buffer's entries are then read back and printed. args[0] must be the log file
 * path, and each later argument becomes one INFO entry.
 */
package examples;

import java.util.Iterator;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

import weblogic.logging.LogBufferHandler;
import weblogic.logging.log4j.WLLog4jMemoryBufferAppender;
import weblogic.logging.log4j.WLLog4jRotatingFileAppender;
import weblogic.management.configuration.LogMBean;

/**
 * Does the server's part: attaches both appenders to a logger, logs the arguments after the log
 * file path, then prints the buffered entries and the log file's path.
 */
public class Log4jExample
{
    public static void main(String[] args) throws Exception
    {
        final String path = args[0];
        LogMBean log = () -> path;
        LogBufferHandler buffer = new LogBufferHandler();
        WLLog4jRotatingFileAppender file = new WLLog4jRotatingFileAppender(log);

        Logger logger = Logger.getLogger("example");
        // INFO lets both the info calls and the final error pass this logger's level check.
        logger.setLevel(Level.INFO);
        logger.addAppender(new WLLog4jMemoryBufferAppender(log, buffer));
        logger.addAppender(file);
        for (int i = 1; i < args.length; i++)
        {
            logger.info(args[i]);
        }
        // With args "s.log a b" the message reads "last of 2", the number of logged arguments.
        logger.error("last of " + (args.length - 1), new IllegalStateException("example failure"));

        for (Iterator i = buffer.getEntries().iterator(); i.hasNext();)
        {
            LoggingEvent event = (LoggingEvent) i.next();
            System.out.println("buffered: " + event.getLevel() + " " + event.getRenderedMessage());
        }
        // The appender's toString gives the file path, as AppendersTest expects its canonical
        // path.
        System.out.println("log file: " + file);
        logger.removeAllAppenders();
    }
}
