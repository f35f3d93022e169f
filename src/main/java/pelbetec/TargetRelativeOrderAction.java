package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Add Target Relative Order" hotkey.
 */
public class TargetRelativeOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Target_Relative_Order";

    public TargetRelativeOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
