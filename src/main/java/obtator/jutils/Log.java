package obtator.jutils;

import jutils.Logger;

/**
 * Log of the connection and login code; writes to the shared log.
 */
public class Log {

    public static void info(String s) { Logger.info(s); }
    public static void debug(String s) { Logger.debug(s); }
    public static void warn(String s) { Logger.warn(s); }
    public static void warning(String s) { Logger.warn(s); }
    public static void error(String s) { Logger.error(s); }
    public static void error(Throwable t) { Logger.error(t); }
    public static void logException(String s, Throwable t) { Logger.logException(s, t); }

    public static boolean isBlank(String s) {
        return Logger.isBlank(s);
    }

    /** Sleeps; false when interrupted. */
    public static boolean sleep(long ms) {
        return DebugFlags.sleep(ms);
    }
}
