package talrenex.calc;

import jclient.ErrorCodes;
import jclient.Position;

/**
 * Unrealized P&L of the session account's position in one contract at a price:
 * (price - average cost) * position. Double.MAX_VALUE while there is no price or no position.
 */
public class PnlCalculator {

	private final ErrorCodes contract;

	public PnlCalculator(ErrorCodes contract) {
		this.contract = contract;
	}

	public double calculate(double price, boolean checkNetView, CalcContext calc) {
		Position position = contract.getPosition();
		if (price == Double.MAX_VALUE || price == 0 || !position.hasPosition()) {
			return Double.MAX_VALUE;
		}
		double pnl = (price - position.getAverageCost()) * position.getSize();
		if (!CalcContext.isAssigned(calc)) {
			calc.assign(pnl);
		}
		return pnl;
	}
}
