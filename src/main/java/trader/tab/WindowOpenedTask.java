package trader.tab;

import jclient.FloatingFrame;

/** Shows the window built for a tab, once the callback has heard of it. */
public class WindowOpenedTask implements Runnable {

	private final FloatingFrame frame;
	private final WindowOpenCallback callback;

	public WindowOpenedTask() {
		this(null, null, null, WindowOpenCallback.NOOP);
	}

	public WindowOpenedTask(TabFrameFactory frameFactory, FloatingFrame openedFrame, TradingPanel tab, WindowOpenCallback openCallback) {
		frame = openedFrame;
		callback = openCallback;
	}

	public void run() {
		if (frame != null) {
			callback.onOpened(frame);
			frame.setVisible(true);
		}
	}
}
