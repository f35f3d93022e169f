package jutils;

import java.util.ArrayList;
import java.util.List;

import jalrotor.models.ModelCallback;

/**
 * One entry of an ExpiringCache: the value computed for one key and the callbacks waiting for it.
 * Once its value is older than the cache's timeout the entry rolls over: it leaves the cache and
 * takes no more callbacks, so the next request computes the value again.
 */
class StatsSummary implements ValueSource {
	private final ExpiringCache cache;
	private final Object key;
	private final List waiting = new ArrayList();
	private boolean computed;
	private boolean expired;
	private long computedAt;
	private Object value;

	StatsSummary(ExpiringCache cache, Object key) {
		this.cache = cache;
		this.key = key;
	}

	/** Hands the value to cb, now or once it is computed. False if the entry has rolled over.*/
	boolean addCallback(ModelCallback cb) {
		Object current;
		synchronized (this) {
			if (!expired && computed
					&& System.currentTimeMillis() - computedAt > ExpiringCache.timeoutOf(cache)) {
				expired = true;
				cache.removeEntry(key);
			}
			if (expired)
				return false;
			if (!computed) {
				waiting.add(cb);
				return true;
			}
			current = value;
		}
		cb.execute(current);
		return true;
	}

	/** Receives the computed value and passes it to the waiting callbacks.*/
	public void execute(Object result) {
		Object[] callbacks;
		synchronized (this) {
			value = result;
			computed = true;
			computedAt = System.currentTimeMillis();
			callbacks = waiting.toArray();
			waiting.clear();
		}
		for (int i = 0; i < callbacks.length; i++) {
			((ModelCallback) callbacks[i]).execute(result);
		}
	}

	public synchronized Object getValue() {
		return value;
	}
}
