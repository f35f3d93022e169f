package trader.tab;

import veldaren.wintab.window.DeferredShowListener;

/** Shows a restored frame whose show waited on the startup queue, in front. */
public class FrameFrontTask extends DeferredShowListener {

	private final TabFrame frame;

	public FrameFrontTask() {
		this(null, null);
	}

	public FrameFrontTask(TabFrameFactory p0, TabFrame p1) {
		frame = p1;
	}

	public void run() {
		if (frame != null) {
			frame.setPendingShow(false);
			frame.setVisible(true);
			frame.toFront();
		}
	}
}
