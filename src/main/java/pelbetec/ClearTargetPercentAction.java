package pelbetec;

import jclient.ApplicationMode;

/**
 * Clears the target percentages of the focused window.
 */
public class ClearTargetPercentAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Clear_Target_Percent";

    public ClearTargetPercentAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
