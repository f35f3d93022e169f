package jclient.popup;

import jcolumn.Column;

import veldaren.menu.MenuKeyProvider;
import veldaren.menu.MenuKeys;

import trader.common.tag.TaggedMenuItem;

/**
 * Popup menu item that shows help for the column the popup was opened on.
 */
public class ShowHelpMenuItem extends TaggedMenuItem implements MenuKeyProvider {
    private final String menuKey;
    private Column helpColumn;

    public String getMenuKey() {
        return menuKey;
    }

    public ShowHelpMenuItem() {
        super("Show_help");
        // The key is taken from the text once, so later text changes do not change it.
        menuKey = MenuKeys.keyFor(getText());
        // The listener reads the column set through setHelpColumn.
        addActionListener(new ShowHelpListener(this));
    }

    /**
     * Sets the column to show help for; the item is visible only
     * when a column is set.
     *
     * @param help the column to show help for (may be null)
     */
    public void setHelpColumn(Column help) {
        helpColumn = help;
        setVisible(help != null);
    }

    static Column accessHelpColumn(ShowHelpMenuItem item) {
        return item.helpColumn;
    }
}
