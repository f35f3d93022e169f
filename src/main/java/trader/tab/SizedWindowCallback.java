package trader.tab;

import java.awt.Dimension;

/** Gives a window opened for a tab its size, then tells the callback it wraps. */
public class SizedWindowCallback extends WindowOpenCallback {

	private final Dimension size;
	private final WindowOpenCallback callback;

	public SizedWindowCallback() {
		this(null, null, NOOP);
	}

	public SizedWindowCallback(TabFrameFactory p0, Dimension p1, WindowOpenCallback p2) {
		size = p1;
		callback = p2;
	}

	public void onError(String p0) {
		callback.onError(p0);
	}

	public void onOpened(jclient.FloatingFrame frame) {
		if (size != null)
			frame.setSize(size);
		callback.onOpened(frame);
	}
}
