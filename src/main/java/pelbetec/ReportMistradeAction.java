package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Report Mistrade" hotkey.
 */
public class ReportMistradeAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Report_Mistrade";

    public ReportMistradeAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
