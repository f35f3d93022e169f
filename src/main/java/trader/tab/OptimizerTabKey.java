package trader.tab;

import feature.yieldoptimizer.YieldOptimizerPanel;

/** The yield optimizer tab. */
public class OptimizerTabKey extends TabKey {

	public OptimizerTabKey(TabFrameFactory factory) {
	}

	public boolean matches(TradingPanel tab) {
		return tab instanceof YieldOptimizerPanel;
	}
}
