package obtator.jutils;

import java.awt.Window;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Objects;

import jutils.Logger;

/**
 * Shared static flags and small helpers of the login and connection code.
 */
public class DebugFlags {

    public static boolean active;
    public static boolean branchFlag;
    public static boolean debugMode;
    public static boolean enabled;
    public static boolean flag;
    public static boolean flowToggle;
    public static boolean state;
    public static boolean toggled;

    public static boolean isEnabled() { return Logger.isDebug(); }

    public static boolean isEmpty(String s) { return Logger.isEmpty(s); }
    public static boolean isNotEmpty(String s) { return Logger.isNotEmpty(s); }
    public static boolean isBlank(String s) { return Logger.isBlank(s); }
    public static boolean hasText(String s) { return Logger.hasText(s); }

    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean isEqual(Object a, Object b) { return Objects.equals(a, b); }
    public static boolean safeEquals(Object a, Object b) { return Objects.equals(a, b); }

    public static boolean hostsEqual(String a, String b) {
        return a != null && b != null && a.trim().equalsIgnoreCase(b.trim());
    }

    public static String format(String pattern, String[] args) {
        return MessageFormat.format(pattern, (Object[]) args);
    }

    public static String formatStackTrace(StackTraceElement[] frames) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; frames != null && i < frames.length; i++) {
            sb.append("\tat ").append(frames[i]).append(System.lineSeparator());
        }
        return sb.toString();
    }

    public static String shortName(Class c) {
        return c.getSimpleName().length() > 0 ? c.getSimpleName() : c.getName();
    }

    /** Sleeps; false when interrupted. */
    public static boolean sleep(long ms) {
        try {
            Thread.sleep(ms);
            return true;
        }
        catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    public static void schedule(Runnable r) {
        Logger.runLater(r);
    }

    public static boolean isSuppressed(String address) { return false; }

    public static boolean useQuotes() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
    }

    public static boolean supportsOwnerlessWindows() { return true; }

    /** Gets the look and feel state ready before a login dialog is built. */
    public static void beforeDialog() {
        javax.swing.JDialog.setDefaultLookAndFeelDecorated(false);
    }

    public static void positionWindow(Window w) { Logger.centerOnScreen(w); }
    public static void applyTo(Window w) { Logger.centerOnScreen(w); }

    public static void setup(Window w) {
        w.setAlwaysOnTop(true);
        Logger.placeOnScreen(w);
    }
}
