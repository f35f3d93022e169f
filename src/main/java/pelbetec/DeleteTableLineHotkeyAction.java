package pelbetec;

import jclient.ApplicationMode;

/**
 * Deletes the selected line of the focused table; the table's hotkey handler carries it out.
 */
public class DeleteTableLineHotkeyAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Delete_Line";

    public DeleteTableLineHotkeyAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
