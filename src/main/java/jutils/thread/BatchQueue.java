package jutils.thread;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Collects items and hands them to its executor in batches on the event thread: the first item
 * added starts a delay, and the items added until it runs out make one batch.
 */
public class BatchQueue {

	private final List pending = new ArrayList();
	private final BatchExecutor executor;
	private final Timer timer;
	private boolean stopped;

	public BatchQueue(int delayMs, BatchExecutor executor) {
		this.executor = executor;
		this.timer = new Timer(delayMs, e -> runBatch());
		this.timer.setRepeats(false);
	}

	public synchronized void add(Object item) {
		if (stopped) {
			return;
		}
		pending.add(item);
		if (!timer.isRunning()) {
			timer.restart();
		}
	}

	public void submit(Object item) {
		add(item);
	}

	/** Drops the items not yet handed on. */
	public synchronized void clear() {
		pending.clear();
	}

	/** Drops what is pending and takes no more items. */
	public synchronized void stop() {
		stopped = true;
		pending.clear();
		timer.stop();
	}

	private void runBatch() {
		List batch;
		synchronized (this) {
			batch = new ArrayList(pending);
			pending.clear();
		}
		if (batch.isEmpty()) {
			return;
		}
		for (Object item : batch) {
			executor.execute(item);
		}
		executor.flush();
	}
}
