package trader.tab;

/** Brings the algo trader frame to the front and gives it the focus. */
public class AlgoFrameFocusTask implements Runnable {

	private final TabFrame frame;

	public AlgoFrameFocusTask() {
		this(null, null);
	}

	public AlgoFrameFocusTask(TabFrameFactory frameFactory, TabFrame tabFrame) {
		frame = tabFrame;
	}

	public void run() {
		if (frame != null) {
			frame.toFront();
			frame.requestFocus();
		}
	}
}
