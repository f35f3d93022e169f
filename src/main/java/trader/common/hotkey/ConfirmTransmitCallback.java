package trader.common.hotkey;

import jclient.Order;

public class ConfirmTransmitCallback {
	public ConfirmTransmitCallback() {
	}

	public ConfirmTransmitCallback(HotkeyHandler a0, Order a1) {
	}
}
