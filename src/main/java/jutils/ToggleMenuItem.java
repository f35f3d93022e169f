package jutils;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;

/**
 * A menu item that is on or off, running its action on each change.
 */
public class ToggleMenuItem extends JCheckBoxMenuItem {

    public ToggleMenuItem(Action action) {
        super(action);
    }
}
