package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Enter DMM Guideline" hotkey.
 */
public class EnterDMMGuidelineAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Enter_DMM_Guideline";

    public EnterDMMGuidelineAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
