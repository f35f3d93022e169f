package trader.common.hotkey;

import feature.blotter.BlotterTabable;
import trader.order.ClientJob;

/** The job of an order made for a blotter: the order is put into the blotter, and the handler's window is updated. */
public class CompletionLatch extends ClientJob {
	private final HotkeyHandler handler;
	private final BlotterTabable blotter;

	public CompletionLatch() {
		this(null, null);
	}

	public CompletionLatch(HotkeyHandler a0, BlotterTabable a1) {
		handler = a0;
		blotter = a1;
	}

	public void onOrder(jclient.Order order) {
		if (blotter != null) {
			blotter.getBlotter().add(order);
		}
		if (handler != null) {
			handler.onUpdate();
		}
	}
}
