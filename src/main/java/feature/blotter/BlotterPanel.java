package feature.blotter;

import trader.tab.TraderTab;

public class BlotterPanel implements TraderTab {

	public BlotterPanel() {
	}

	public BlotterPanel(BlotterContent p0) {
	}

	public Object getController() {
		return null;
	}
}
