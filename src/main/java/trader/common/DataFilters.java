package trader.common;

import jclient.ErrorCodes;

/**
 * Filters of contracts by their market data: CACHED takes a contract whose quote the session has
 * already (a bid, an ask or a last price).
 */
public enum DataFilters {
	CACHED;

	public boolean matches(ErrorCodes contract) {
		if (contract == null) {
			return false;
		}
		jclient.MarketData data = contract.getMarketData();
		return data != null && (data.hasBid() || data.hasAsk() || data.hasLast());
	}
}
