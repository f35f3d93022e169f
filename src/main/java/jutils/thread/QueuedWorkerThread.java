/*
 * A daemon thread that takes items from its own unbounded queue one at a time and hands each to
 * process. The call runs under the shared lock when one is given. While queueing is paused, it
 * holds the taken item and polls every 100 ms. A stop is requested by setting a flag and
 * interrupting the thread. An exception from process is logged, and the loop goes on.
 */
package jutils.thread;

import java.util.concurrent.LinkedBlockingQueue;

import jutils.AppThread;
import jutils.Logger;

abstract public class QueuedWorkerThread extends AppThread {

	private final LinkedBlockingQueue queue = new LinkedBlockingQueue();
	private final Object lock;
	private volatile boolean stopRequested;

	/**
	 * Shared by every worker in the process; the accessors below use the server context's flag
	 * instead while it is delegating.
	 */
	private static boolean queueingPaused;

	public static boolean isQueueingPaused() {
		if (obtator.iserver.ServerContext.getInstance().isDelegating()) {
			return obtator.iserver.ServerContext.getInstance().isQueueingPaused();
		}
		return queueingPaused;
	}

	public static void setQueueingPaused(boolean paused) {
		if (obtator.iserver.ServerContext.getInstance().isDelegating()) {
			obtator.iserver.ServerContext.getInstance().setQueueingPaused(
					paused);
			return;
		}
		queueingPaused = paused;
	}

	public QueuedWorkerThread(String name, ThreadGroup group, Object lock) {
		super(name, group);
		this.lock = lock;
		setDaemon(true);
	}

	abstract protected void process(Object item) throws Exception;

	@Override
	public void run() {
		Logger.info("Starting");
		for (;;) {
			try {
				for (;;) {
					// Blocks until an item arrives; a stop is noticed only on the next take, and
					// that item is dropped. During a pause the item is held until queueing resumes.
					Object item = queue.take();
					// Polls the pause every 100 ms; with a lock, wakeUp's notifyAll can end the
					// wait sooner.
					while (!stopRequested && isQueueingPaused()) {
						if (this.lock != null) {
							synchronized (this.lock) {
								// Rechecked under the lock, so a resume that came in just before
								// it is not waited out.
								if (!stopRequested && isQueueingPaused()) {
									this.lock.wait(100);
								}
							}
						} else {
							Thread.sleep(100);
						}
					}
					if (stopRequested) {
						break;
					}
					try {
						if (this.lock != null) {
							synchronized (this.lock) {
								// Holding the lock while processing keeps this item serialized
								// with any other code that synchronizes on the same lock.
								process(item);
							}
						} else {
							process(item);
						}
					} catch (Exception e) {
						Logger.error("Error", e);
					}
				}
			} catch (InterruptedException e) {
			} catch (IllegalMonitorStateException ibse) {
				// A monitor-state error restarts the outer loop; the item in hand is not retried.
				continue;
			} catch (Exception e) {
				Logger.error("Error", e);
				continue;
			}
			// Reached only after a stop break or an interrupt.
			break;
		}
		Logger.warn("Terminating");
	}

	/**
	 * On an interrupt during put, the item is dropped if a stop was requested and otherwise put
	 * once more. The interrupt flag is then restored, unless the caller is this worker itself.
	 */
	public void enqueue(Object item) {
		try {
			queue.put(item);
		} catch (InterruptedException e) {
			if (stopRequested)
				return;
			boolean currentThread = false;
			if (Thread.currentThread() == this) {
				currentThread = true;
			}
			try {
				queue.put(item);
			} catch (Exception caughtex) {
				Logger.error("Error", caughtex);
			} finally {
				if (!currentThread)
					Thread.currentThread().interrupt();
			}
		}
	}

	/** Wakes whoever waits on the thread's lock, so queued work resumes. */
	public void wakeUp() {
		if (lock != null) {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}

	public void removeItem(Object item) {
		queue.remove(item);
	}

	/**
	 * Waits only when items are still queued, then requests the stop either way; items left over
	 * are not processed.
	 */
	public void stopAfterDelay(int millis) {
		try {
			if (!queue.isEmpty()) {
				Thread.sleep(millis);
			}
		} catch (Exception e) {
		}
		requestStop();
	}

	public void requestStop() {
		try {
			stopRequested = true;
			// The interrupt unblocks take, wait or sleep, so the loop notices the stop.
			if (isAlive()) {
				interrupt();
			}
		} catch (Exception e) {
		}
	}

}
