package belvalio;

import java.util.HashSet;
import java.util.Set;

/**
 * The keys of the contracts whose delayed market data dialog was closed; a reset takes keys out
 * again so their dialog can show once more.
 */
public class DelayedMarketDataList {

	private final Set closed = new HashSet();

	/** Marks the keys' dialogs as closed. */
	public synchronized void markClosed(Set keys) {
		closed.addAll(keys);
	}

	/** Resets the keys. */
	public synchronized void reset(Set keys) {
		closed.removeAll(keys);
	}

	public synchronized boolean contains(Object key) {
		return closed.contains(key);
	}
}
