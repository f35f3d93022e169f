package feature.blotter;

import trader.tab.TraderTab;

public class BlotterPanel implements TraderTab {

	public BlotterPanel() {
	}

	public BlotterPanel(BlotterContent p0) {
	}

	public BlotterPanel getConfirmations() {
		return null;
	}

	public BlotterPanel getController() {
		return null;
	}

	public void show() {
	}
}
