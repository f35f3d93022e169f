package trader.common.hotkey;

import jalrotor.def.AccountSpec;
import jclient.ClosePosition;
import jclient.ErrorCodes;
import pelbetec.selection.QuantitySpecification;
import trader.order.ClientJob;
import trader.order.EditorType;

public class ClosePriceCallback {
	public ClosePriceCallback() {
	}

	public ClosePriceCallback(HotkeyHandler a0, AccountSpec a1, ErrorCodes a2, boolean a3, ClosePosition a4, boolean a5, boolean a6, EditorType a7, QuantitySpecification a8, ClientJob a9) {
	}
}
