package trader.tab;

/** Disposes of a frame that was to be restored without any content. */
public class EmptyFrameTask implements Runnable {

	private final TabFrame frame;

	public EmptyFrameTask() {
		this(null, null);
	}

	public EmptyFrameTask(TabFrameFactory frameFactory, TabFrame tabFrame) {
		frame = tabFrame;
	}

	public void run() {
		if (frame != null)
			frame.dispose();
	}
}
