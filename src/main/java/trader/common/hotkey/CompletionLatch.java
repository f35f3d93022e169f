package trader.common.hotkey;

import feature.blotter.BlotterTabable;
import trader.order.ClientJob;

public class CompletionLatch extends ClientJob {
	public CompletionLatch() {
	}

	public CompletionLatch(HotkeyHandler a0, BlotterTabable a1) {
	}
}
