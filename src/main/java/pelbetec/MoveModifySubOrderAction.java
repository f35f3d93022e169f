package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Move Modify Sub Order" hotkey.
 */
public class MoveModifySubOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Move_Modify_Sub_Order";

    public MoveModifySubOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
