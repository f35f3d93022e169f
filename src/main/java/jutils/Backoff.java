package jutils;

/**
 * Delays between attempts that grow by a second with each attempt, up to the limit's number of
 * seconds; the first attempt does not wait.
 */
public class Backoff {

	private static final int STEP = 1000;

	private final int limit;
	private int attempts;

	public Backoff(int limit) {
		this.limit = limit;
	}

	/** The delay in milliseconds before the next attempt. */
	public synchronized int nextDelay() {
		int delay = Math.min(attempts, limit) * STEP;
		attempts++;
		return delay;
	}

	public synchronized void reset() {
		attempts = 0;
	}
}
