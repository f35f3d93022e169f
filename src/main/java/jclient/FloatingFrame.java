package jclient;

import trader.action.ActionCallback;
import trader.common.FrameSlot;
import trader.tab.TabFrame;
import trader.tab.TradingPanel;

public class FloatingFrame extends TabFrame {

	public FloatingFrame(ClientApplication p0, FrameSlot p1, String p2, String p3) {
		super(p0, p1);
		if (p2 != null) {
			setName(p2);
		}
		setTitleText(p3);
	}

	public FloatingFrame(ClientApplication p0, FrameSlot p1) {
		super(p0, p1);
	}

	public FloatingFrame getFocusPolicy() {
		return this;
	}

	/** Adds the tab and selects it; the frame takes the tab's title, else the default title. */
	public Object openTab(TradingPanel tab, ActionCallback callback, String defaultTitle) {
		if (tab instanceof trader.tab.TraderTab) {
			addTab((trader.tab.TraderTab) tab);
			selectTab((trader.tab.TraderTab) tab);
		}
		setTitleText(tab.getTitle() != null ? tab.getTitle() : defaultTitle);
		return tab;
	}

	/** A tool window: a small frame of the utility kind. */
	public void setToolStyle() {
		if (!isDisplayable()) {
			setType(Type.UTILITY);
		}
	}
}
