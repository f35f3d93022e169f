package trading.riskfeed;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A position was asked for before its handler was registered with the feed.
 */
public class PositionException extends Exception {

    public PositionException(RiskFeedManager feed, ContractID contract) {
        super("IA: no position handler for " + contract + " in " + feed.getPortfolioName());
    }
}
