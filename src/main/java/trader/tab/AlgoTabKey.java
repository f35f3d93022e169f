package trader.tab;

public class AlgoTabKey extends TabKey {

	public AlgoTabKey() {
	}

	public AlgoTabKey(TabFrameFactory p0) {
	}
}
