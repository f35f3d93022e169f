package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.Timer;

/**
 * An animation of the chooser's lists: a few timed steps that repaint them, then the task to run
 * when it has finished. Its latch learns when it finished.
 */
public abstract class Transition implements TaskHandle, ActionListener {
	static final int STEPS = 6;
	static final int STEP_MILLIS = 20;

	private final JList[] lists;
	private final Timer timer = new Timer(STEP_MILLIS, this);
	private CompletionLatch latch;
	private Runnable onFinished;
	private int step;
	private boolean running;

	Transition(JList[] lists) {
		this.lists = lists;
	}

	void setLatch(CompletionLatch latch) {
		this.latch = latch;
		latch.register();
	}

	void setOnFinished(Runnable onFinished) {
		this.onFinished = onFinished;
	}

	public boolean isRunning() {
		return running;
	}

	public void start() {
		step = 0;
		running = true;
		timer.start();
	}

	public void actionPerformed(ActionEvent e) {
		step++;
		for (int i = 0; i < lists.length; i++) {
			if (lists[i] != null)
				lists[i].repaint();
		}
		if (step >= STEPS)
			finish();
	}

	private void finish() {
		stop();
		if (latch != null)
			latch.finished();
		if (onFinished != null)
			onFinished.run();
	}

	/** How far the animation is, from 0 to 1. */
	float getProgress() {
		return Math.min(1f, (float) step / STEPS);
	}

	public void stop() {
		timer.stop();
		running = false;
	}

	public void dispose() {
		timer.removeActionListener(this);
	}
}
