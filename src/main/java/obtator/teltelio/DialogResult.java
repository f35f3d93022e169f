package obtator.teltelio;

/**
 * What the user did in an auth prompt: the text entered, or a cancel or close.
 */
public class DialogResult {
    private final String text;
    private final boolean cancelled;
    private final boolean closed;

    public DialogResult(String text, boolean cancelled, boolean closed) {
        this.text = text;
        this.cancelled = cancelled;
        this.closed = closed;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return text;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isCanceled() {
        return cancelled;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isDismissed() {
        return cancelled || closed;
    }

    /** True when no answer was given. */
    public boolean isPresent() {
        return cancelled || closed;
    }
}
