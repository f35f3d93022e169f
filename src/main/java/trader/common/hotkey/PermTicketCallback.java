package trader.common.hotkey;

import pelbetec.selection.QuantitySpecification;

public class PermTicketCallback {
	public PermTicketCallback() {
	}

	public PermTicketCallback(HotkeyHandler a0, QuantitySpecification a1) {
	}
}
