package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Deactivate Alert" hotkey.
 */
public class DeactivateAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Deactivate_Alert";

    public DeactivateAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
