package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show Option Trader" hotkey.
 */
public class OptionTraderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Option_Trader";

    public OptionTraderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
