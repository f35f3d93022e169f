package jtable.row;

import jalrotor.def.AccountSpec;

import jclient.ErrorCodes;
import jclient.Position;
import jclient.PositionRequestManager;

/**
 * An account's position in a contract, as the server last reported it.
 */
public class PositionUtil {

	private PositionUtil() {
	}

	/**
	 * The size of the account's position in the contract's symbol. When the account holds none, 0
	 * if zeroIfNone, else Double.MAX_VALUE (not known).
	 */
	public static double getPosition(ErrorCodes contract, AccountSpec account, boolean zeroIfNone) {
		Position position = contract == null || account == null ? new Position()
				: PositionRequestManager.getInstance().getPosition(account.getCode(), contract.getSymbol());
		if (position.hasPosition()) {
			return position.getSize();
		}
		return zeroIfNone ? 0 : Double.MAX_VALUE;
	}
}
