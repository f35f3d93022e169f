package jtable.row;

import jclient.ErrorCodes;
import jclient.OrderRow;

public class PnlValues {
	/** A row has P&L when it holds a position with an average cost. */
	public static boolean isAvailable(OrderRow a0) {
		ErrorCodes contract = a0.getContract();
		return contract != null && contract.getPosition().hasPosition()
				&& jutils.Logger.isValid(contract.getPosition().getAverageCost());
	}

	/** The unrealized P&L at the last price of the row's market data: (last - cost) x size x multiplier. */
	public static double compute(OrderRow a0, Object a1) {
		ErrorCodes contract = a0.getContract();
		double last = a1 instanceof jclient.MarketData ? ((jclient.MarketData) a1).getLast() : Double.MAX_VALUE;
		if (last == 0.0 || !jutils.Logger.isValid(last))
			return Double.MAX_VALUE;
		return (last - contract.getPosition().getAverageCost()) * contract.getPosition().getSize() * Math.max(1, contract.getMultiplier());
	}
}
