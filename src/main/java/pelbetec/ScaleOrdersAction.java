package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Scale Orders" hotkey.
 */
public class ScaleOrdersAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Scale_Orders";

    public ScaleOrdersAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
