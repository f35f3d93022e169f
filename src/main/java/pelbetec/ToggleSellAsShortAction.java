package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Toggle Sell as Short" hotkey.
 */
public class ToggleSellAsShortAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Toggle_Sell_as_Short";

    public ToggleSellAsShortAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
