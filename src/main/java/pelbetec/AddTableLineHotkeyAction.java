package pelbetec;

import jclient.ApplicationMode;

/**
 * Adds a line to the focused table; the table's hotkey handler carries it out.
 */
public class AddTableLineHotkeyAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Line";

    public AddTableLineHotkeyAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
