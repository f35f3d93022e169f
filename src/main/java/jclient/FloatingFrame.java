package jclient;

import trader.action.ActionCallback;
import trader.common.FrameSlot;
import trader.tab.TradingPanel;

public class FloatingFrame {

	public FloatingFrame() {
	}

	public FloatingFrame(Object p0, FrameSlot p1, String p2, Object p3) {
	}

	public FloatingFrame(Object p0, FrameSlot p1) {
	}

	public Object getFocusPolicy() {
		return null;
	}

	public Object openTab(TradingPanel p0, ActionCallback p1, String p2) {
		return null;
	}

	public void setToolStyle() {
	}
}
