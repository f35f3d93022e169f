package feature.oats.action;

import jclient.ApplicationMode;

/**
 * The "Modify Oats Report" hotkey.
 */
public class ModifyOatsReportHotkey extends AbstractOatsHotkey {

    public static final String HOTKEY_NAME = "Modify_Oats_Report";

    public ModifyOatsReportHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
