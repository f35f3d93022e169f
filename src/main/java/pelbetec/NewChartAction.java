package pelbetec;

import jclient.ApplicationMode;

/**
 * The "NewChart HotKey" hotkey.
 */
public class NewChartAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "NewChart_HotKey";

    public NewChartAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
