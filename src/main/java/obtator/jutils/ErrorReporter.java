package obtator.jutils;

import jutils.Logger;

/**
 * Reports a failure that a background task catches instead of throwing: it goes to the log.
 */
public class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        Logger.error("Reported: " + t, t);
    }
}
