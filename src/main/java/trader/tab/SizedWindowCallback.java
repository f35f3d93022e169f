package trader.tab;

import java.awt.Dimension;

/** Gives a window opened for a tab its size, then tells the callback it wraps. */
public class SizedWindowCallback extends WindowOpenCallback {

	private final Dimension size;
	private final WindowOpenCallback callback;

	public SizedWindowCallback() {
		this(null, null, NOOP);
	}

	public SizedWindowCallback(TabFrameFactory frameFactory, Dimension windowSize, WindowOpenCallback wrapped) {
		size = windowSize;
		callback = wrapped;
	}

	public void onError(String message) {
		callback.onError(message);
	}

	public void onOpened(jclient.FloatingFrame frame) {
		if (size != null)
			frame.setSize(size);
		callback.onOpened(frame);
	}
}
