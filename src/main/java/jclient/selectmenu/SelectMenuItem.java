package jclient.selectmenu;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Menu item of a selection menu; the second string is the command the item reports when chosen.
 */
public class SelectMenuItem extends JMenuItem {

    public SelectMenuItem(String text, String command, Icon icon) {
        super(text, icon);
        setActionCommand(command);
    }
}
