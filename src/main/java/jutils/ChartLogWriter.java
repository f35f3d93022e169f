package jutils;

/**
 * Which areas of the chart debug log are written. Callers name the areas as
 * ChartLogWriter.DebugArea.X: that resolves through the field below to the constants of
 * ChartLogWriter$DebugArea.
 */
public class ChartLogWriter {

    public static final ChartLogWriter$DebugArea DebugArea = null;

    static boolean isEnabled(ChartLogWriter$DebugArea area) {
        return Logger.isDebug();
    }
}
