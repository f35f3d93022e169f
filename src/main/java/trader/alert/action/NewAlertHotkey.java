package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "New Alert" hotkey.
 */
public class NewAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "New_Alert";

    public NewAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
