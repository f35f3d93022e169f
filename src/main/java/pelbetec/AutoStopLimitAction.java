package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Stop Limit Order" hotkey.
 */
public class AutoStopLimitAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Stop_Limit_Order";

    public AutoStopLimitAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
