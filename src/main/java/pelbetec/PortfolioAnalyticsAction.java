package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Portfolio Analytics" hotkey.
 */
public class PortfolioAnalyticsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Portfolio_Analytics";

    public PortfolioAnalyticsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }
}
