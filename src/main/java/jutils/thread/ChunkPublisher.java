/*
 * Collects chunks published from any thread and hands each batch to process on the Swing event
 * thread. Only the call that opens a new batch schedules a flush. The flush takes and clears the
 * list under the lock, so chunks that arrive later open a new batch.
 */
package jutils.thread;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

abstract class ChunkPublisher implements Runnable {
	private List pending = null;

	protected abstract void process(List chunks);

	public final void run() {
		process(takePending());
	}

	final synchronized public void publish(Object[] chunks) {
		boolean alreadyPending = true;
		if (pending == null) {
			alreadyPending = false;
			pending = new ArrayList();
		}
		Collections.addAll(pending, chunks);
		// only the first chunk of a batch schedules a flush
		if (!alreadyPending) {
			scheduleFlush();
		}
	}

	protected void scheduleFlush() {
		SwingUtilities.invokeLater(this);
	}

	final private synchronized List takePending() {
		List cache = pending;
		pending = null;
		return cache;
	}

}
