package pelbetec;

/**
 * A themed popup menu whose items are hotkey actions.
 */
public class HotkeyPopupMenu extends ThemedPopupMenu {

    public HotkeyPopupMenu() {
    }

    public HotkeyPopupMenu(String themeKey) {
        super(themeKey);
    }
}
