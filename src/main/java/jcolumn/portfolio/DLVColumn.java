package jcolumn.portfolio;

import jclient.ErrorCodes;
import jclient.OrderRow;

public class DLVColumn {
	/**
	 * The position's value as the server values each unit (DLV): size x DLV x multiplier;
	 * Double.MAX_VALUE without a position or before the server reported the DLV.
	 */
	public static double calculate(OrderRow a0) {
		ErrorCodes contract = a0.getContract();
		if (contract == null || !contract.getPosition().hasPosition() || contract.getDlv() == Double.MAX_VALUE)
			return Double.MAX_VALUE;
		return contract.getPosition().getSize() * contract.getDlv() * Math.max(1, contract.getMultiplier());
	}
}
