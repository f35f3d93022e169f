package trader.tab;

public class FxTraderOpener implements Runnable {

	public FxTraderOpener() {
	}

	public FxTraderOpener(TabFrameFactory p0) {
	}

	public void run() {
	}
}
