package pelbetec;

/**
 * Raised by a hotkey action that cannot run: the user cancelled, the selection does not fit, or
 * the order is not valid.
 */
public class ActionException extends Exception {

    public static final int CANCELLED = 1;
    public static final int INVALID_SELECTION = 2;
    public static final int INVALID_ORDER = 3;

    private final int reason;

    public ActionException(String message) {
        this(message, 0);
    }

    public ActionException(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public static ActionException cancelled() {
        return new ActionException("Cancelled", CANCELLED);
    }

    public static ActionException invalidSelection() {
        return new ActionException("Invalid selection", INVALID_SELECTION);
    }

    public static ActionException invalidOrder() {
        return new ActionException("Invalid order", INVALID_ORDER);
    }

    public int getReason() {
        return reason;
    }

    public boolean isCancelled() {
        return reason == CANCELLED;
    }
}
