package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Show FX Trader" hotkey.
 */
public class ShowFxTraderAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_FX_Trader";

    public ShowFxTraderAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
