package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Insert Blank Row" hotkey.
 */
public class InsertBlankRowAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Insert_Blank_Row";

    public InsertBlankRowAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
