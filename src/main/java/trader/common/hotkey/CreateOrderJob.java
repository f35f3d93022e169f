package trader.common.hotkey;

import pelbetec.CreateOrderAction;
import trader.order.ClientJob;

public class CreateOrderJob extends ClientJob {
	public CreateOrderJob() {
	}

	public CreateOrderJob(HotkeyHandler a0, CreateOrderAction a1) {
	}
}
