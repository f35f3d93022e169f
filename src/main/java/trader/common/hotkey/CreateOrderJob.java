package trader.common.hotkey;

import pelbetec.CreateOrderAction;

public class CreateOrderJob {
	public CreateOrderJob() {
	}

	public CreateOrderJob(HotkeyHandler a0, CreateOrderAction a1) {
	}
}
