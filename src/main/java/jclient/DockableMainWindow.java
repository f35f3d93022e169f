package jclient;

import trader.common.FrameSlot;

/**
 * A main window that can be docked at the side of another main window, or act as the main
 * window itself.
 */
public class DockableMainWindow extends MainWindow {

	private boolean actingAsMain;

	public DockableMainWindow(ClientApplication app, FrameSlot slot) {
		super(app, slot);
	}

	/** Shows again what the window held before it was hidden. */
	public void reloadContent() {
		validate();
		repaint();
	}

	public void setActingAsMain(boolean actingAsMain) {
		this.actingAsMain = actingAsMain;
	}

	public boolean isActingAsMain() {
		return actingAsMain;
	}
}
