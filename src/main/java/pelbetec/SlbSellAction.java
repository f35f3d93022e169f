package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Slb Sell" hotkey.
 */
public class SlbSellAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Slb_Sell";

    public SlbSellAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
