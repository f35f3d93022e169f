package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Move Modify Order" hotkey.
 */
public class MoveModifyOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Move_Modify_Order";

    public MoveModifyOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
