package pelbetec;

import jclient.ApplicationMode;

/**
 * Saves the target percentages of the focused window.
 */
public class SaveTargetPercentagesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Save_Target_Percentages";
    public static final String NAME_KEY = "Save_Target_Percentages";

    public SaveTargetPercentagesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
