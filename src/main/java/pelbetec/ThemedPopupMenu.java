package pelbetec;

import javax.swing.JPopupMenu;

/**
 * A popup menu drawn in the look of a named theme.
 */
public class ThemedPopupMenu extends JPopupMenu {

    public static final String THEME_PROPERTY = "theme";

    public ThemedPopupMenu() {
    }

    public ThemedPopupMenu(String themeKey) {
        setThemeKey(themeKey);
    }

    public void setThemeKey(String themeKey) {
        putClientProperty(THEME_PROPERTY, themeKey);
    }

    public String getThemeKey() {
        return (String) getClientProperty(THEME_PROPERTY);
    }

    public void addItem(javax.swing.JMenuItem item) {
        add(item);
    }

    /** Hides the menu and lets go of its items. */
    public void destroy() {
        setVisible(false);
        removeAll();
    }
}
