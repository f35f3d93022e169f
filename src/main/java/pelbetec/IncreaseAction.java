package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Increase price or size" hotkey.
 */
public class IncreaseAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Increase_price_or_size";

    public IncreaseAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
