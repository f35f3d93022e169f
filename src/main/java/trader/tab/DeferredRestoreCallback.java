package trader.tab;

/** Restores a frame's content once its configuration has loaded. */
public class DeferredRestoreCallback implements Runnable {

	private final TabFrameFactory factory;
	private final TabFrame frame;

	public DeferredRestoreCallback() {
		this(null, null);
	}

	public DeferredRestoreCallback(TabFrameFactory frameFactory, TabFrame tabFrame) {
		factory = frameFactory;
		frame = tabFrame;
	}

	public void run() {
		if (factory != null && frame != null) {
			factory.restoreTabFrame(frame, frame.getConfiguration());
		}
	}
}
