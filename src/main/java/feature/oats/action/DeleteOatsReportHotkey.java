package feature.oats.action;

import jclient.ApplicationMode;

/**
 * The "Delete Oats Report" hotkey.
 */
public class DeleteOatsReportHotkey extends AbstractOatsHotkey {

    public static final String HOTKEY_NAME = "Delete_Oats_Report";

    public DeleteOatsReportHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
