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
		String account = a0 == null ? null : a0.getAccount();
		// by the contract's id where it has one: contracts of one symbol are positions of their own
		Position position = a1.getConid() != 0 ? PositionRequestManager.getInstance().getPosition(account, a1.getConid())
				: PositionRequestManager.getInstance().getPosition(account, a1.getSymbol());
		size = position.getSize();
	}

	public double getLongQuantity() {
		return size > 0 ? size : 0;
	}

	public double getShortQuantity() {
		return size < 0 ? size : 0;
	}
}
