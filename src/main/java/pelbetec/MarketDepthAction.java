package pelbetec;

import jclient.page.PageActions;

/**
 * Opens the market depth page for the focused window.
 */
public class MarketDepthAction extends PageHotkeyAction {

    public static final String HOTKEY_NAME = "Market_Depth";

    public MarketDepthAction() {
        super(HOTKEY_NAME, PageActions.MARKET_DEPTH);
    }
}
