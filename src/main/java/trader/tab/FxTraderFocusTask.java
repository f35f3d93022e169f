package trader.tab;

/** Brings the fx trader frame to the front and gives it the focus. */
public class FxTraderFocusTask implements Runnable {

	private final TabFrame frame;

	public FxTraderFocusTask() {
		this(null, null);
	}

	public FxTraderFocusTask(TabFrameFactory p0, TabFrame p1) {
		frame = p1;
	}

	public void run() {
		if (frame != null) {
			frame.toFront();
			frame.requestFocus();
		}
	}
}
