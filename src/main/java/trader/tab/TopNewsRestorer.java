package trader.tab;

public class TopNewsRestorer {

	public TopNewsRestorer() {
	}

	public TopNewsRestorer(TabFrameFactory p0) {
	}
}
