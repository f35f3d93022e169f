package feature.anchorwindow;

import jclient.DockableMainWindow;
import trader.common.FrameSlot;

public class AnchorWindow extends DockableMainWindow {

	public AnchorWindow() {
	}

	public AnchorWindow(Object p0, FrameSlot p1) {
	}

	public AnchorWindow(Object p0, anchorConf[...]onfig p1) {
	}

	public static class anchorConf {
	}
}
