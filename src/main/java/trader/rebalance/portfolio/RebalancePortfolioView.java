package trader.rebalance.portfolio;

import trader.rebalance.RebalanceProfile;

/**
 * The positions of the rebalance window, made for its profile.
 */
public class RebalancePortfolioView extends PortfolioPanel {

    public RebalancePortfolioView(RebalanceProfile profile) {
        super(profile);
    }
}
