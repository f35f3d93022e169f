package jtable.row;

import jclient.ErrorCodes;
import jclient.OrderRow;

public class PnlValues {
	/** A row has P&L when it holds a position with an average cost. */
	public static boolean isAvailable(OrderRow row) {
		ErrorCodes contract = row.getContract();
		return contract != null && contract.getPosition().hasPosition()
				&& jutils.Logger.isValid(contract.getPosition().getAverageCost());
	}

	/** The unrealized P&L at the last price of the row's market data: (last - cost) x size x multiplier. */
	public static double compute(OrderRow row, Object data) {
		ErrorCodes contract = row.getContract();
		double last = data instanceof jclient.MarketData ? ((jclient.MarketData) data).getLast() : Double.MAX_VALUE;
		if (last == 0.0 || !jutils.Logger.isValid(last))
			return Double.MAX_VALUE;
		return (last - contract.getPosition().getAverageCost()) * contract.getPosition().getSize() * Math.max(1, contract.getMultiplier());
	}
}
