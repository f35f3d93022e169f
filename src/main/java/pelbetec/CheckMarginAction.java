package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Check Margin" hotkey.
 */
public class CheckMarginAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Check_Margin";

    public CheckMarginAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
