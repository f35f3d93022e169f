package talrenex;

import jalrotor.def.AccountSpec;
import jclient.ErrorCodes;

public class PositionQuantities {
	public PositionQuantities() {
	}

	public PositionQuantities(AccountSpec a0, ErrorCodes a1) {
	}

	public double getLongQuantity() {
		return 0;
	}

	public double getShortQuantity() {
		return 0;
	}
}
