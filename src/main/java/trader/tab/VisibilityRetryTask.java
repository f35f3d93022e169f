package trader.tab;

public class VisibilityRetryTask {

	public VisibilityRetryTask() {
	}

	public VisibilityRetryTask(TabFrameFactory p0, ShowWindowTask p1, int p2) {
	}
}
