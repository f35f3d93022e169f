package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Deactivate" hotkey.
 */
public class DeactivateAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Deactivate";

    public DeactivateAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
