package trader.tab;

import jclient.FloatingFrame;

public class WindowOpenedTask implements Runnable {

	public WindowOpenedTask() {
	}

	public WindowOpenedTask(TabFrameFactory p0, FloatingFrame p1, TradingPanel p2, WindowOpenCallback p3) {
	}

	public void run() {
	}
}
