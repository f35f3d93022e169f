package trader.tab;

public class AnyAlgoTabKey extends TabKey {

	public AnyAlgoTabKey() {
	}

	public AnyAlgoTabKey(TabFrameFactory p0) {
	}
}
