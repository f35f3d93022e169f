package jtable.row;

import jclient.ClientApplication;
import jclient.Position;
import jclient.PositionRequestManager;

import talrenex.PortfolioItem;

/**
 * Finds the portfolio's item of a contract: the session account's position in it.
 */
public class RowLookup {
	private final PositionRequestManager portfolio;

	private RowLookup(PositionRequestManager portfolio) {
		this.portfolio = portfolio;
	}

	public static RowLookup of(PositionRequestManager portfolio) {
		return new RowLookup(portfolio);
	}

	/** The account's position in the contract; null when it holds none. */
	public PortfolioItem find(int conid, String exchange) {
		Position position = portfolio.getPosition(ClientApplication.getInstance().getAccountId(), conid);
		return position.hasPosition() ? position : null;
	}
}
