package trader.option.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Create DN Spx Combo" hotkey.
 */
public class CreateDNSpxComboHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Create_DN_Spx_Combo";

    public CreateDNSpxComboHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
