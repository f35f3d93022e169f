package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Edit Model" hotkey.
 */
public class EditModelAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Edit_Model";

    public EditModelAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
