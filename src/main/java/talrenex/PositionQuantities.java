package talrenex;

import jalrotor.def.AccountSpec;
import jclient.ErrorCodes;
import jclient.Position;
import jclient.PositionRequestManager;

/**
 * The long and the short part of an account's position in a contract, as the last positions reply
 * of the account gave it: a long position has no short part and the other way round.
 */
public class PositionQuantities {
	private final double size;

	public PositionQuantities() {
		size = 0;
	}

	public PositionQuantities(AccountSpec a0, ErrorCodes a1) {
		Position position = PositionRequestManager.getInstance().getPosition(a0 == null ? null : a0.getAccount(), a1.getSymbol());
		size = position.getSize();
	}

	public double getLongQuantity() {
		return size > 0 ? size : 0;
	}

	public double getShortQuantity() {
		return size < 0 ? size : 0;
	}
}
