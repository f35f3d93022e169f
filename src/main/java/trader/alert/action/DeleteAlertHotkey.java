package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Delete Alert" hotkey.
 */
public class DeleteAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Delete_Alert";

    public DeleteAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
