package jutils;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dialog;
import java.awt.Toolkit;
import java.util.Objects;

/**
 * Small helpers of the jutils dialogs, documents and listeners.
 */
public class Contract2 {

    static boolean isEmpty(String s) { return Logger.isEmpty(s); }
    static boolean isNotEmpty(String s) { return Logger.isNotEmpty(s); }
    static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
    static boolean isMac() { return Logger.isMac(); }
    static boolean isLoggingEnabled() { return Logger.isDebug(); }

    static boolean isDesktopApiAvailable() {
        return Desktop.isDesktopSupported();
    }

    static void log(String s) { Logger.log(s); }
    static void log(String s, Object[] args) { Logger.log(s + " " + java.util.Arrays.asList(args)); }
    static void warn(String s) { Logger.warn(s); }
    static void logError(Throwable t) { Logger.logError(t); }

    /** Invalid input is signalled with a beep. */
    static void signalInvalidInput() {
        Toolkit.getDefaultToolkit().beep();
    }

    static void showError(Component parent, String text) { Logger.showError(parent, text); }
    static void runLater(Runnable r) { Logger.runLater(r); }
    static void sleep(long ms) { Logger.sleep(ms); }

    static String getDialogTitle() { return "Message"; }

    /** Modal dialogs are shown on the event thread only. */
    static void checkState() {
        if (!java.awt.EventQueue.isDispatchThread()) {
            Logger.warn("Modal dialog shown off the event thread");
        }
    }

    static void beforeModalShow() {
        Toolkit.getDefaultToolkit().sync();
    }

    static void registerDialog(Dialog dialog) {
        Logger.trackWindow(dialog);
    }
}
