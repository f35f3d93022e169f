package trader.tab;

public class OptimizerTabKey extends TabKey {

	public OptimizerTabKey() {
	}

	public OptimizerTabKey(TabFrameFactory p0) {
	}
}
