package jclient;

/**
 * The totals of one account, as the portfolio totals compute them from its cash and positions.
 */
public class Summary {
	private final String account;

	public Summary() {
		this(null);
	}

	public Summary(String account) {
		this.account = account;
	}

	@SuppressWarnings("unchecked")
	public <R> R getNetLiquidation() {
		return (R) Double.valueOf(jcolumn.ColumnControl.get().getPortfolioTotals().getNetLiquidation(account));
	}
}
