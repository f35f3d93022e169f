package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Deactivate Page" hotkey.
 */
public class DeactivatePageAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Deactivate_Page";

    public DeactivatePageAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
