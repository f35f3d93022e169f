package obtator.jutils.thread;

import trader.tab.VisibilityRetryTask;

public class DelayedTimer {

	public static DelayedTimer schedule(int p0, VisibilityRetryTask p1) {
		return null;
	}

	public void start() {
	}
}
