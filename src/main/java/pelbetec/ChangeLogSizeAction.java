package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Change Order Bar Size" hotkey.
 */
public class ChangeLogSizeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Change_Order_Bar_Size";

    public ChangeLogSizeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
