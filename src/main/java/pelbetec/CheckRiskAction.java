package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Check Risk" hotkey.
 */
public class CheckRiskAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Check_Risk";

    public CheckRiskAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
