package trader.tab;

import portfolio.PortfolioConfig;

/**
 * The settings of the tab windows.
 */
public class TabSettings {

    private final PortfolioConfig portfolioConfig = new PortfolioConfig();

    public PortfolioConfig getPortfolioConfig() {
        return portfolioConfig;
    }
}
