package pelbetec;

import jclient.ApplicationMode;

/**
 * Sets the target percentage of the selected rows.
 */
public class SetTargetPercentAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Set_Target_Percent";

    public SetTargetPercentAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
