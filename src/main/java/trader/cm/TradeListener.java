package trader.cm;

import investment.analysis.Position2;

/**
 * Hears each execution of the account: its contract, signed size and price.
 */
public interface TradeListener {

	void onExecution(Position2 execution);
}
