package trader.tab;

/** Brings the fx trader frame to the front and gives it the focus. */
public class FxTraderFocusTask implements Runnable {

	private final TabFrame frame;

	public FxTraderFocusTask() {
		this(null, null);
	}

	public FxTraderFocusTask(TabFrameFactory frameFactory, TabFrame tabFrame) {
		frame = tabFrame;
	}

	public void run() {
		if (frame != null) {
			frame.toFront();
			frame.requestFocus();
		}
	}
}
