package trader.common.hotkey;

import trader.order.AttachFlags;

public class AttachedOrderHandler {
	public AttachedOrderHandler() {
	}

	public AttachedOrderHandler(HotkeyHandler a0, AttachFlags a1) {
	}
}
