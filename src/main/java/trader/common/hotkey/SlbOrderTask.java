package trader.common.hotkey;

import jclient.ErrorCodes;
import jclient.OrderCreator;
import pelbetec.CreateOrderAction;
import pelbetec.selection.SelectionRecord;

public class SlbOrderTask {
	public SlbOrderTask() {
	}

	public SlbOrderTask(HotkeyHandler a0, ErrorCodes a1, OrderCreator a2, SelectionRecord a3, CreateOrderAction a4) {
	}
}
