package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the market scanner page.
 */
public class ShowMarketScannerAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Show_Market_Scanner";

    public ShowMarketScannerAction() {
        super(HOTKEY_NAME, PageActions.SCANNER);
    }
}
