package trader.option;

import trader.common.FrameSlot;

public class OptionTraderWindow {

	public OptionTraderWindow() {
	}

	public OptionTraderWindow(Object p0, FrameSlot slot) {
	}
}
