package jutils;

import java.util.logging.Level;

/**
 * Debug log with a message and its values.
 */
public class DebugLogger {

    public static void log(ChartLogWriter$DebugArea area, Level level, String message, Object[] args) {
        ChartLog.log(area, level, message, args);
    }
}
