/*
 * Stand-in for the application server's log configuration bean. Only the member the appenders
 * call is here.
 */
package weblogic.management.configuration;

public interface LogMBean
{
    /**
     * The path of the server's log file.
     */
    String computeLogFilePath();
}
