package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Cancel Sub Order" hotkey.
 */
public class CancelSubOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Cancel_Sub_Order";

    public CancelSubOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
