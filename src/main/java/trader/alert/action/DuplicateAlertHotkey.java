package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Duplicate Alert" hotkey.
 */
public class DuplicateAlertHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Duplicate_Alert";

    public DuplicateAlertHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
