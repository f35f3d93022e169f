package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Configure Order Defaults" hotkey.
 */
public class ConfigureOrderDefaultsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Configure_Order_Defaults";

    public ConfigureOrderDefaultsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
