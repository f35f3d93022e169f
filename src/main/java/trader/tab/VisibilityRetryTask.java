package trader.tab;

/** Runs the show task when its timer fires. */
public class VisibilityRetryTask implements Runnable {
	private final ShowWindowTask task;

	public VisibilityRetryTask() {
		this(null, null, 0);
	}

	public VisibilityRetryTask(TabFrameFactory frameFactory, ShowWindowTask showTask, int p2) {
		task = showTask;
	}

	public void run() {
		if (task != null)
			task.run();
	}
}
