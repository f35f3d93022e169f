/*
 * Timer listener that drives a progress bar from the time elapsed since a FinishFiltersTask
 * started. It stays idle until the threshold has passed. It then shows the offset-sized steps
 * done, or, once finished, the steps left before the timeout. The value is clamped to 0 up to the
 * grace period. When elapsed time passes the timeout, it stops the timer and runs the end action.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElapsedProgressListener implements ActionListener {

	final FinishFiltersTask progressView;

	ElapsedProgressListener(FinishFiltersTask progressView) {
		this.progressView = progressView;
	}

	public void actionPerformed(ActionEvent e) {
		long timeNow = e.getWhen() - FinishFiltersTask.getStartTime(progressView);
		if (timeNow < FinishFiltersTask.getThreshold(progressView))
			return;
		long now = System.currentTimeMillis();
		long timeElapsed = now - FinishFiltersTask.getStartTime(progressView);
		// For example, with offset 100, timeout 5000 and 1200 ms elapsed, the value is 12 while
		// running and (5000-1200)/100 = 38 once finished.
		final int iteration = FinishFiltersTask.isFinished(progressView) ?
				(int) (FinishFiltersTask.getTimeout(progressView) - timeElapsed) / FinishFiltersTask.getOffset(progressView)
						:
				(int) (timeElapsed / FinishFiltersTask.getOffset(progressView));
		int time = Math.max(iteration, 0);
		time = Math.min(time, FinishFiltersTask.getFinishGracePeriod(progressView));
		FinishFiltersTask.getProgressBar(progressView).setValue(time);
		FinishFiltersTask.getProgressBar(progressView).setString(progressView.formatElapsed(timeElapsed));
		if (timeElapsed > FinishFiltersTask.getTimeout(progressView)) {
			progressView.stopTimer();
			FinishFiltersTask.getEndAction(progressView).run();
		}
	}
}
