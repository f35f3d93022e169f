package feature.anchorwindow;

import jclient.ClientApplication;
import jclient.DockableMainWindow;

import trader.common.FrameSlot;

/**
 * The narrow window that stays docked at the side of the main window in attached mode.
 */
public class AnchorWindow extends DockableMainWindow {

	public AnchorWindow(ClientApplication app, FrameSlot slot) {
		super(app, slot);
	}

	@Override
	public String getConfigName() {
		return "Anchor Window";
	}
}
