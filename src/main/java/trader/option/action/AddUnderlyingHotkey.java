package trader.option.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Add Underlying" hotkey.
 */
public class AddUnderlyingHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Add_Underlying";

    public AddUnderlyingHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
