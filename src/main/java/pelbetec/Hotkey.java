package pelbetec;

import javax.swing.KeyStroke;

/**
 * A key with modifiers bound to a hotkey action.
 */
public class Hotkey {

    private final int keyCode;
    private final int modifiers;
    private final boolean global;
    private final int category;
    private final HotkeyAction action;

    public Hotkey(int keyCode, int modifiers, HotkeyAction action) {
        this(keyCode, modifiers, false, 0, action);
    }

    public Hotkey(int keyCode, int modifiers, boolean global, int category, HotkeyAction action) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
        this.global = global;
        this.category = category;
        this.action = action;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public int getModifiers() {
        return modifiers;
    }

    public boolean isGlobal() {
        return global;
    }

    public int getCategory() {
        return category;
    }

    public HotkeyAction getAction() {
        return action;
    }

    public KeyStroke getKeyStroke() {
        return KeyStroke.getKeyStroke(keyCode, modifiers);
    }

    /** The same key with the same modifiers, whether these are given in the old or the extended (DOWN_MASK) form. */
    public boolean matches(int keyCode, int modifiers) {
        return getKeyStroke().equals(KeyStroke.getKeyStroke(keyCode, modifiers));
    }

    public String toString() {
        return getKeyStroke() + " " + action;
    }
}
