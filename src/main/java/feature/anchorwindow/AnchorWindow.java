package feature.anchorwindow;

import jclient.ClientApplication;
import jclient.DockableMainWindow;
import trader.common.FrameSlot;

public class AnchorWindow extends DockableMainWindow {

	public AnchorWindow(ClientApplication p0, FrameSlot p1) {
		super(p0, p1);
	}

	public static class anchorConf {
	}
}
