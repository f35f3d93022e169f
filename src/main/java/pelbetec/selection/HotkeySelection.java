package pelbetec.selection;

import belvalio.WindowGroup;

/**
 * A selection made through a hotkey, bound to the window group it was made in.
 */
public class HotkeySelection {

    private final WindowGroup group;

    public HotkeySelection(WindowGroup group) {
        this.group = group;
    }

    public WindowGroup getGroup() {
        return group;
    }
}
