package obtator.jutils.thread;

import javax.swing.Timer;

import trader.tab.VisibilityRetryTask;

/** Runs a task once on the event thread after a delay, from start on. */
public class DelayedTimer {
	private final Timer timer;

	private DelayedTimer(int delay, Runnable task) {
		timer = new Timer(delay, e -> task.run());
		timer.setRepeats(false);
	}

	public static DelayedTimer schedule(int p0, VisibilityRetryTask p1) {
		return new DelayedTimer(p0, p1);
	}

	public void start() {
		timer.start();
	}
}
