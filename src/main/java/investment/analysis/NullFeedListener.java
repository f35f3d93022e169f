/*
 * Mark-price listener that ignores every price it receives. PortfolioAnalysis creates it and
 * subscribes it to the risk-feed dispatcher per contract.
 */
package investment.analysis;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarkPrice;

import trading.riskfeed.MarkPriceListener;

class NullFeedListener implements MarkPriceListener {
	
	final private PortfolioAnalysis owner;
	NullFeedListener( PortfolioAnalysis portfolioAnalysis ) {
		owner = portfolioAnalysis;
	}

	public void applyMarkPrice(ContractID cid, MarkPrice mk) {
		//*** Do nothing in this method ***
	}
	
}
