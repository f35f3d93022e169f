package investment.analysis;

import trading.riskfeed.ResetHandler;

/**
 * After its feed was reset the analysis gets a new feed and sends it every position again.
 */
class ResetListener implements ResetHandler {

	private final PortfolioAnalysis owner;

	ResetListener( PortfolioAnalysis owner ) {
		this.owner = owner;
	}

	public void onReset( String portfolioName ) {
		if ( !portfolioName.equals( owner.getPortfolioData().getName() ) ) {
			return;
		}
		RiskFeedHub.getInstance().removeResetListener( this );
		owner.setRiskFeed( RiskFeedHub.getInstance().createFeed( owner ) );
		owner.subscribeBatched( new java.util.ArrayList( owner.getPortfolioData().getPositions() ) );
	}
}
