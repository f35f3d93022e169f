package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Activate Alert" hotkey.
 */
public class ActivateAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Activate_Alert";

    public ActivateAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
