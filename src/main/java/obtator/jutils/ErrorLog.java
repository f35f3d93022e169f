package obtator.jutils;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.io.File;

import javax.swing.JOptionPane;

import jutils.Logger;

/**
 * The program's error log. Entries go to the shared log; report(Throwable) also tells the user.
 */
public class ErrorLog {

    /** One error dialog at a time: errors while it is open are only logged. */
    private static volatile boolean dialogShowing;

    public static String logFilePath() {
        return Logger.currentLogFile();
    }

    public static Object getLock() {
        return Logger.getLock();
    }

    public static String resolvePath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static void log(String s) { Logger.log(s); }
    public static void log(Throwable t) { Logger.log(t); }
    public static void logDetail(String s) { Logger.log(s); }
    public static void info(String s) { Logger.info(s); }
    public static void debug(String s) { Logger.debug(s); }
    public static void debug(Throwable t) { Logger.trace(t); }
    public static void warn(String s) { Logger.warn(s); }
    public static void warn(Throwable t) { Logger.printWarning(t); }
    public static void warning(String s) { Logger.warn(s); }
    public static void alert(String s) { Logger.error(s); }
    public static void error(String s) { Logger.error(s); }
    public static void error(Throwable t) { Logger.error(t); }
    public static void logError(String s, Throwable t) { Logger.logError(s, t); }
    public static void logException(Throwable t) { Logger.logException(t); }
    public static void report(String s) { Logger.error(s); }

    /**
     * Logs an uncaught throwable and shows the error dialog on the event thread.
     */
    public static void report(Throwable t) {
        Logger.logError("Uncaught exception in thread " + Thread.currentThread().getName(), t);
        if (GraphicsEnvironment.isHeadless()) {
            return;
        }
        if (dialogShowing) {
            return;
        }
        dialogShowing = true;
        String text = t.getClass().getName() + (t.getMessage() == null ? "" : ": " + t.getMessage());
        EventQueue.invokeLater(() -> {
            try {
                JOptionPane.showMessageDialog(null,
                        "An unexpected error occurred:\n" + text + "\n\nDetails are in " + logFilePath(),
                        "Error", JOptionPane.ERROR_MESSAGE);
            }
            finally {
                dialogShowing = false;
            }
        });
    }
}
