package trader.tab;

public class FxContentCallback {

	public FxContentCallback() {
	}

	public FxContentCallback(TabFrameFactory p0, TabFrame p1) {
	}
}
