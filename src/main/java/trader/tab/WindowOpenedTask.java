package trader.tab;

import jclient.FloatingFrame;

/** Shows the window built for a tab, once the callback has heard of it. */
public class WindowOpenedTask implements Runnable {

	private final FloatingFrame frame;
	private final WindowOpenCallback callback;

	public WindowOpenedTask() {
		this(null, null, null, WindowOpenCallback.NOOP);
	}

	public WindowOpenedTask(TabFrameFactory p0, FloatingFrame p1, TradingPanel p2, WindowOpenCallback p3) {
		frame = p1;
		callback = p3;
	}

	public void run() {
		if (frame != null) {
			callback.onOpened(frame);
			frame.setVisible(true);
		}
	}
}
