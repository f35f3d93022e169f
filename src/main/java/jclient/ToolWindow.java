package jclient;

import trader.common.FrameSlot;
import trader.common.WindowContext;
import trader.tab.TabFrame;

public class ToolWindow extends TabFrame {

	public ToolWindow(ClientApplication p0, WindowContext p1, String p2) {
		super(p0, null);
	}
}
