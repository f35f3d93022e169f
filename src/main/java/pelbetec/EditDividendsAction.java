package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Edit Dividends" hotkey.
 */
public class EditDividendsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Edit_Dividends";

    public EditDividendsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
