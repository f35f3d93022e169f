package feature.oats.action;

import jclient.ApplicationMode;

/**
 * The "Refresh Oats Reports" hotkey.
 */
public class RefreshOatsReportsHotkey extends AbstractOatsHotkey {

    public static final String HOTKEY_NAME = "Refresh_Oats_Reports";

    public RefreshOatsReportsHotkey() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
