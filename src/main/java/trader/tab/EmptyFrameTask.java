package trader.tab;

/** Disposes of a frame that was to be restored without any content. */
public class EmptyFrameTask implements Runnable {

	private final TabFrame frame;

	public EmptyFrameTask() {
		this(null, null);
	}

	public EmptyFrameTask(TabFrameFactory p0, TabFrame p1) {
		frame = p1;
	}

	public void run() {
		if (frame != null)
			frame.dispose();
	}
}
