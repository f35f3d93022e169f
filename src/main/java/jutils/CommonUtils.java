package jutils;

import java.awt.EventQueue;
import java.util.Collection;

import jclient.Contract;

/**
 * Small helpers of the time and sales windows: empty checks, valid prices, the event thread and
 * the log.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection c) {
        return c != null && !c.isEmpty();
    }

    /** A price the server sends for a real quote: a number above zero and not the max value. */
    public static boolean isValidPrice(double price) {
        return price > 0 && price != Double.MAX_VALUE && !Double.isNaN(price) && !Double.isInfinite(price);
    }

    /** Runs at once on the event thread, else later on it. */
    public static void runOnEdt(Runnable r) {
        if (EventQueue.isDispatchThread()) {
            r.run();
        } else {
            EventQueue.invokeLater(r);
        }
    }

    /** The same contract: the same object, or both with the same id. */
    public static boolean matches(Contract a, Contract b) {
        if (a == b) {
            return true;
        }
        return a != null && b != null && a.getId() != 0 && a.getId() == b.getId();
    }

    public static void warning(String message) {
        Logger.warn(message);
    }

    public static void error(String message) {
        Logger.error(message);
    }
}
