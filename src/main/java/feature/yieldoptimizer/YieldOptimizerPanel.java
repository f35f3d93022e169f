package feature.yieldoptimizer;

import java.awt.Window;
import trader.tab.TabEntry;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class YieldOptimizerPanel implements TraderTab {

	public YieldOptimizerPanel() {
	}

	public YieldOptimizerPanel(OptimizerContent p0) {
	}

	public TabEntry getEntry() {
		return null;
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
}
