package pelbetec;

import java.awt.Component;
import java.awt.event.KeyEvent;

/**
 * A key press as a hotkey manager looks it up: its key, its modifiers and the component it was
 * pressed in.
 */
public class HotkeyKeyEvent {
    private final KeyEvent event;

    public HotkeyKeyEvent(KeyEvent event) {
        this.event = event;
    }

    public int getKeyCode() {
        return event.getKeyCode();
    }

    public int getModifiers() {
        return event.getModifiersEx();
    }

    public Component getComponent() {
        return event.getComponent();
    }

    /** Marks the key as used, so no one else acts on it. */
    public void consume() {
        event.consume();
    }

    public boolean isConsumed() {
        return event.isConsumed();
    }
}
