package jutils;

import java.util.logging.Level;

/**
 * Debug log of the historical data responses; the same rules as the chart debug log.
 */
public class DebugLog {

    public static void log(ChartLogWriter$DebugArea area, Level level, Object source, Object... args) {
        ChartLog.log(area, level, source, args);
    }
}
