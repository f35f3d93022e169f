package feature.yieldoptimizer;

import trader.tab.TabEntry;
import trader.tab.TraderTab;

public class YieldOptimizerPanel implements TraderTab {

	public YieldOptimizerPanel() {
	}

	public YieldOptimizerPanel(OptimizerContent p0) {
	}

	public TabEntry getEntry() {
		return null;
	}
}
