package jclient;

import trader.action.ActionCallback;
import trader.common.FrameSlot;
import trader.tab.TabFrame;
import trader.tab.TradingPanel;

public class FloatingFrame extends TabFrame {

	public FloatingFrame(ClientApplication p0, FrameSlot p1, String p2, String p3) {
		super(p0, p1);
	}

	public FloatingFrame(ClientApplication p0, FrameSlot p1) {
		super(p0, p1);
	}

	public void configure(boolean p0, boolean p1) {
	}

	public FloatingFrame getFocusPolicy() {
		return this;
	}

	public Object openTab(TradingPanel p0, ActionCallback p1, String p2) {
		return null;
	}

	public void setToolStyle() {
	}
}
