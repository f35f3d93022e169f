package feature.yieldoptimizer;

import java.awt.Window;
import trader.tab.TabEntry;
import trader.tab.TabFrame;
import trader.tab.TraderTab;

public class YieldOptimizerPanel implements TraderTab {

	public YieldOptimizerPanel() {
	}

	public YieldOptimizerPanel(OptimizerContent content) {
	}

	public TabEntry getEntry() {
		return new TabEntry(this);
	}

	/** The frame that holds this tab. */
	public TabFrame getFrame() {
		return TabFrame.holding(this);
	}

	public Window getWindow() {
		return getFrame();
	}

	public boolean isToolTab() {
		return false;
	}
}
