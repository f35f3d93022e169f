package talrenex;

import jclient.ErrorCodes;

public class PositionOrder {
	public PositionOrder(ErrorCodes a0, Object a1, boolean a2) {
	}
}
