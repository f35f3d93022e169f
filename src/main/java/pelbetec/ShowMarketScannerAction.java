package pelbetec;

import jclient.ApplicationMode;

/**
 * Opens the market scanner for the selected contract.
 */
public class ShowMarketScannerAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Show_Market_Scanner";

    public ShowMarketScannerAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
