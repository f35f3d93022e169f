package trader.tab;

public class FxTraderFocusTask implements Runnable {

	public FxTraderFocusTask() {
	}

	public FxTraderFocusTask(TabFrameFactory p0, TabFrame p1) {
	}

	public void run() {
	}
}
