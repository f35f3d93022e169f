package trader.tab;

public class GreekPortfolioTabKey extends TabKey {

	public GreekPortfolioTabKey() {
	}

	public GreekPortfolioTabKey(TabFrameFactory p0, String p1) {
	}
}
