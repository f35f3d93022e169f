package jclient;

import trader.common.WindowContext;
import trader.tab.TabFrame;

public class ToolWindow extends TabFrame {

	public ToolWindow() {
	}

	public ToolWindow(Object p0, WindowContext p1, String p2) {
	}
}
