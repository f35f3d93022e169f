package jutils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;

/**
 * Hands each queued pair to its handler after a delay, in the order queued, on one daemon thread.
 */
public class TimedQueue implements KeyedQueue {
	private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory("TimedQueue"));

	private final long delay;
	private final BiConsumer handler;

	public TimedQueue(long delay, BiConsumer handler) {
		this.delay = delay;
		this.handler = handler;
	}

	public void enqueue(Object key, Object value) {
		TIMER.schedule(() -> deliver(key, value), delay, TimeUnit.MILLISECONDS);
	}

	private void deliver(Object key, Object value) {
		try {
			handler.accept(key, value);
		}
		catch (RuntimeException e) {
			Logger.logError("Queued item failed", e);
		}
	}
}
