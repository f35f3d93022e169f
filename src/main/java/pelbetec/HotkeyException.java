package pelbetec;

/**
 * A hotkey action failed while it ran, e.g. its label could not be parsed.
 */
public class HotkeyException extends ActionException {

    public HotkeyException(String message) {
        super(message);
    }
}
