package feature.blotter;

import java.awt.Window;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class BlotterPanel implements TraderTab {

	public BlotterPanel() {
	}

	public BlotterPanel(BlotterContent p0) {
	}

	public BlotterPanel getConfirmations() {
		return this;
	}

	public BlotterPanel getController() {
		return this;
	}

	public TabFrame getFrame() {
		return null;
	}

	public Window getWindow() {
		return null;
	}

	public boolean isToolTab() {
		return false;
	}

	public void show() {
	}
}
