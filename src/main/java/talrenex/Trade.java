package talrenex;

import jfix.SecurityType;

/**
 * A trade as the trade listeners hear it: the type and symbol of its contract and its id.
 */
public interface Trade {

	SecurityType getSecType();

	<R> R getSymbol();

	TradeId getId();
}
