package trader.tab;

import veldaren.wintab.window.DeferredShowListener;

/** Shows a restored frame whose show waited on the startup queue, in front. */
public class FrameFrontTask extends DeferredShowListener {

	private final TabFrame frame;

	public FrameFrontTask() {
		this(null, null);
	}

	public FrameFrontTask(TabFrameFactory frameFactory, TabFrame tabFrame) {
		frame = tabFrame;
	}

	public void run() {
		if (frame != null) {
			frame.setPendingShow(false);
			frame.setVisible(true);
			frame.toFront();
		}
	}
}
