package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Decrease price or size" hotkey.
 */
public class DecreaseAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Decrease_price_or_size";

    public DecreaseAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
