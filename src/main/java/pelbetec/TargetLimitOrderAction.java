package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Target Limit Order" hotkey.
 */
public class TargetLimitOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Target_Limit_Order";

    public TargetLimitOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
