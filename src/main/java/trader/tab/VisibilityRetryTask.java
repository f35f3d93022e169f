package trader.tab;

/** Runs the show task when its timer fires. */
public class VisibilityRetryTask implements Runnable {
	private final ShowWindowTask task;

	public VisibilityRetryTask() {
		this(null, null, 0);
	}

	public VisibilityRetryTask(TabFrameFactory p0, ShowWindowTask p1, int p2) {
		task = p1;
	}

	public void run() {
		if (task != null)
			task.run();
	}
}
