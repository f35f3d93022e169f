package belvalio;

import investment.analysis.Portfolio;
import investment.analysis.Position2;

import jalrotor.PortfolioType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Position;
import jclient.record.KeepAlivePreference;
import jclient.record.SnapshotMarketData;

import trader.common.tag.ColumnTag;

/**
 * Sums a contract's values over the portfolios that hold it; here the session account's own
 * portfolio, built from the positions the server last reported.
 */
public class PortfolioAggregation {

	/** Gives one portfolio's value of a contract as text. */
	public interface IPortfolioValueAccessor {
		String getValue(Portfolio p, ErrorCodes item);
	}

	/**
	 * (market price - average cost) * position; Double.MAX_VALUE while there is no position or
	 * no price.
	 */
	public double getUnrealizedPnl(ErrorCodes item) {
		Position position = item.getPosition();
		double price = item.getBook().getMarketData().getValue(SnapshotMarketData.MONETARY_MARKET_PRICE, KeepAlivePreference.MANAGED_INTERNALLY);
		if (!position.hasPosition() || price == Double.MAX_VALUE || price == 0) {
			return Double.MAX_VALUE;
		}
		return (price - position.getAverageCost()) * position.getSize();
	}

	/** The value of the column for the contract in the account's portfolio. */
	public String format(ColumnTag tag, ErrorCodes item, IPortfolioValueAccessor accessor) {
		return accessor.getValue(accountPortfolio(item), item);
	}

	private Portfolio accountPortfolio(ErrorCodes item) {
		Portfolio portfolio = new Portfolio(ClientApplication.getInstance().getAccountId(), PortfolioType.IB);
		Position position = item.getPosition();
		if (position.hasPosition()) {
			portfolio.addPosition(new Position2(item.conid(), position.getSize()));
		}
		return portfolio;
	}
}
