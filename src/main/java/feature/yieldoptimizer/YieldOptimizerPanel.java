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
		return new TabEntry(this);
	}

	public TabFrame getFrame() {
		return null;
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}
}
