package trader.tab;

public class FxContentCallback {

	public FxContentCallback() {
	}

	public FxContentCallback(TabFrameFactory frameFactory, TabFrame tabFrame) {
	}
}
