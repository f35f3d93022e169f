package jutils;

import java.util.logging.Level;

/**
 * Chart debug log: warnings and above always go to the program's log, finer levels only while
 * their area is enabled.
 */
public class ChartLog {

    public static void log(ChartLogWriter$DebugArea area, Level level, Object source, Object... args) {
        if (level.intValue() < Level.WARNING.intValue() && !ChartLogWriter.isEnabled(area)) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(area).append(' ').append(source);
        for (int i = 0; args != null && i < args.length; i++) {
            sb.append(' ').append(args[i]);
        }
        if (level.intValue() >= Level.SEVERE.intValue()) {
            Logger.error(sb.toString());
        }
        else if (level.intValue() >= Level.WARNING.intValue()) {
            Logger.warn(sb.toString());
        }
        else {
            Logger.log(sb.toString());
        }
    }
}
