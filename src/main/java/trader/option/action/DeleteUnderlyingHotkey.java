package trader.option.action;

import jclient.ApplicationMode;
import pelbetec.HotkeyAction;

/**
 * The "Delete Underlying" hotkey.
 */
public class DeleteUnderlyingHotkey extends HotkeyAction {

    public static final String HOTKEY_NAME = "Delete_Underlying";

    public DeleteUnderlyingHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
