package trader.common.hotkey;

import jclient.Order;

/** Transmits the order through its hotkey handler once the user confirmed it. */
public class ConfirmTransmitCallback implements Runnable {
	private final HotkeyHandler handler;
	private final Order order;

	public ConfirmTransmitCallback() {
		this(null, null);
	}

	public ConfirmTransmitCallback(HotkeyHandler a0, Order a1) {
		handler = a0;
		order = a1;
	}

	public void run() {
		if (handler != null) {
			handler.transmit(order);
		}
	}
}
