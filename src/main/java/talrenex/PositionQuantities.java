package talrenex;

import jalrotor.def.AccountSpec;
import jclient.ErrorCodes;

public class PositionQuantities {
	public PositionQuantities() {
	}

	public PositionQuantities(AccountSpec a0, ErrorCodes a1) {
	}

	public <R> R getLongQuantity() {
		return null;
	}

	public <R> R getShortQuantity() {
		return null;
	}
}
