package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Open Mass Combo" hotkey.
 */
public class OpenComboDialogAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Open_Mass_Combo";

    public OpenComboDialogAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
