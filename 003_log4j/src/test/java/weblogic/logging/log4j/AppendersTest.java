/*
 * Drives both appenders and event normalization through a real log4j logger. Each test attaches an
 * appender to the shared "appenders.test" logger, logs through it, then checks what reached the
 * buffer or the file. Normalization and the severity names are also checked directly, without an
 * appender. The @After method removes every appender, so one test's appender never receives the
 * next test's events.
 */
package weblogic.logging.log4j;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.Test;

import weblogic.logging.LogBufferHandler;
import weblogic.management.configuration.LogMBean;

public class AppendersTest
{
    /**
     * log4j hands back the same Logger for the same name, so every test method shares this
     * instance and its appenders.
     */
    private final Logger logger = Logger.getLogger("appenders.test");

    @After
    public void detach()
    {
        logger.removeAllAppenders();
    }

    @Test
    public void memoryBufferAppenderBuffersNormalizedEventsUntilClosed()
    {
        LogBufferHandler buffer = new LogBufferHandler();
        // The log configuration is null here, so this test expects the buffer appender to work
        // with only the buffer.
        WLLog4jMemoryBufferAppender appender = new WLLog4jMemoryBufferAppender(null, buffer);
        logger.addAppender(appender);
        logger.info("first");
        logger.error("second", new IllegalStateException("broken"));
        // The event logged after close must not be buffered, which is why exactly two entries are
        // expected.
        appender.close();
        logger.info("after close");

        List entries = buffer.getEntries();
        assertEquals(2, entries.size());
        // The cast checks that entries are stored as normalized WLLog4jLogEvent objects. The
        // thread name is this thread's, because logging ran on it.
        WLLog4jLogEvent first = (WLLog4jLogEvent) entries.get(0);
        assertEquals("first", first.getMessage());
        assertEquals(Level.INFO, first.getLevel());
        assertEquals("appenders.test", first.getLoggerName());
        assertEquals(Thread.currentThread().getName(), first.getThreadName());
        LoggingEvent second = (LoggingEvent) entries.get(1);
        assertEquals("broken", second.getThrowableInformation().getThrowable().getMessage());
    }

    @Test
    public void rotatingFileAppenderWritesFormattedEntries() throws Exception
    {
        File file = File.createTempFile("server", ".log");
        file.deleteOnExit();
        // The lambda supplies the temp file's path as the log file path.
        LogMBean log = () -> file.getPath();
        WLLog4jRotatingFileAppender appender = new WLLog4jRotatingFileAppender(log);
        logger.addAppender(appender);
        logger.warn("disk nearly full");
        logger.error("write failed", new IllegalStateException("no space"));

        List lines = Files.readAllLines(file.toPath());
        // Only the end of the line is compared because it starts with the timestamp. WARN maps to
        // "Warning" in LogFileLayout.getSeverity.
        assertTrue(lines.get(0).toString().endsWith("> <Warning> <appenders.test> <"
            + Thread.currentThread().getName() + "> <disk nearly full>"));
        assertTrue(lines.get(1).toString().contains("> <Error> <appenders.test> <"));
        // The third line is the first line of the throwable's trace, which the layout writes after
        // the entry line.
        assertEquals("java.lang.IllegalStateException: no space", lines.get(2));
        // "no space" must appear once: the layout writes the trace and ignoresThrowable returns
        // false, so no second copy is expected.
        assertEquals(1, lines.stream().filter(l -> l.toString().contains("no space")).count());
        assertEquals(file.getCanonicalPath(), appender.toString());
    }

    @Test
    public void normalizingKeepsTheEventAndAnEventAlreadyNormalized()
    {
        // Built directly rather than logged, so it reaches normalization as a plain LoggingEvent.
        LoggingEvent raw = new LoggingEvent("caller", logger, 1234L, Level.DEBUG, "m", 
            new RuntimeException("t"));
        WLLog4jLogEvent event = WLLog4jLogEvent.normalizeLoggingEvent(raw);
        // A second normalization returns the same instance, because the instanceof check
        // short-circuits.
        assertSame(event, WLLog4jLogEvent.normalizeLoggingEvent(event));
        assertEquals(1234L, event.getTimeStamp());
        assertEquals(raw.getThreadName(), event.getThreadName());
        assertEquals("t", event.getThrowableInformation().getThrowable().getMessage());
        // DEBUG is below INFO, so it fails every isGreaterOrEqual test and falls through to
        // "Debug". FATAL matches the first test.
        assertEquals("Debug", LogFileLayout.getSeverity(event.getLevel()));
        assertEquals("Critical", LogFileLayout.getSeverity(Level.FATAL));
    }
}
