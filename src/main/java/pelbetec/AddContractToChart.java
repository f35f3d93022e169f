package pelbetec;

import jclient.ApplicationMode;

/**
 * The "AddContractToChart HotKey" hotkey.
 */
public class AddContractToChart extends HotkeyAction {

    public static final String HOTKEY_NAME = "AddContractToChart_HotKey";

    public AddContractToChart() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
