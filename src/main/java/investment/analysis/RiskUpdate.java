package investment.analysis;

/**
 * Names the position a set of risk values belongs to: its portfolio and contract id.
 */
class RiskUpdate {

	private final String portfolio;
	private final int conid;

	RiskUpdate( String portfolio, int conid ) {
		this.portfolio = portfolio;
		this.conid = conid;
	}

	String getPortfolio() {
		return portfolio;
	}

	int getConid() {
		return conid;
	}
}
