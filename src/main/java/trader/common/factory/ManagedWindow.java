package trader.common.factory;

import java.awt.Font;

public class ManagedWindow extends RestorableWindow {

	public void checkObservers() {
	}

	public void destroy(boolean p0) {
	}

	public void nullWindow() {
	}

	public void onDisconnected(boolean p0) {
	}

	public void restoreSettings(boolean p0) {
	}

	public void saveSettings() {
	}

	public void updateFont(Font p0) {
	}
}
