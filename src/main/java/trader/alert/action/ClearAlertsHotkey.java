package trader.alert.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Clear Alerts" hotkey.
 */
public class ClearAlertsHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Alerts";

    public ClearAlertsHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
