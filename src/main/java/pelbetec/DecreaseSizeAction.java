package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Decrease Order Size" hotkey.
 */
public class DecreaseSizeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Decrease_Order_Size";

    public DecreaseSizeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
