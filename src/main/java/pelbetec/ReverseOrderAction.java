package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Reverse Order" hotkey.
 */
public class ReverseOrderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Reverse_Order";

    public ReverseOrderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
