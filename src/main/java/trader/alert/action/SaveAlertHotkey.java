package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Archive Alert" hotkey.
 */
public class SaveAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Archive_Alert";

    public SaveAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
