package trader.tab;

public class DeferredRestoreCallback {

	public DeferredRestoreCallback() {
	}

	public DeferredRestoreCallback(TabFrameFactory p0, TabFrame p1) {
	}
}
