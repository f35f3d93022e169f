package trader.common.hotkey;

import jalrotor.def.AccountSpec;
import pelbetec.selection.QuantitySpecification;
import trader.order.ClientJob;
import trader.order.EditorType;

public class ClosePositionCallback {
	public ClosePositionCallback() {
	}

	public ClosePositionCallback(HotkeyHandler a0, AccountSpec a1, boolean a2, EditorType a3, QuantitySpecification a4, ClientJob a5) {
	}
}
