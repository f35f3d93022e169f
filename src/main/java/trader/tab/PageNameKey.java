package trader.tab;

public class PageNameKey extends TabKey {

	public PageNameKey() {
	}

	public PageNameKey(TabFrameFactory p0, TradingPanel p1, String p2) {
	}
}
