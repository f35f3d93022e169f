package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Increase Order Size" hotkey.
 */
public class IncreaseSizeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Increase_Order_Size";

    public IncreaseSizeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
