package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Slb Buy" hotkey.
 */
public class SlbBuyAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Slb_Buy";

    public SlbBuyAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
