package veldaren.menu;

import javax.swing.JMenuItem;

/**
 * A line of text inside a menu that cannot be chosen.
 */
@SuppressWarnings("serial")
public class MenuLabel extends JMenuItem {

    public MenuLabel(String text) {
        super(text);
        setEnabled(false);
    }
}
