package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Auto Stop Order" hotkey.
 */
public class AutoStopAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Auto_Stop_Order";

    public AutoStopAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
