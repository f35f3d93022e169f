package feature.oats.action;

import jclient.ApplicationMode;

/**
 * The "New Oats Report" hotkey.
 */
public class NewOatsReportHotkey extends AbstractOatsHotkey {

    public static final String HOTKEY_NAME = "New_Oats_Report";

    public NewOatsReportHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
