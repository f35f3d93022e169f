package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Adjust Combo Factor" hotkey.
 */
public class AdjustComboFactorAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Adjust_Combo_Factor";

    public AdjustComboFactorAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
