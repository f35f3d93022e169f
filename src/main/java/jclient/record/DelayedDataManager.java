package jclient.record;

import java.util.HashSet;
import java.util.Set;

/**
 * Which contracts show delayed data: the keys suppressed, shown delayed (top and deep) and the
 * reject units of delayed top requests. Its parts (f, Z, c, I) are the manager itself.
 */
public class DelayedDataManager {
	private final Set suppressed = new HashSet();
	private final Set delayedTop = new HashSet();
	private final Set deepDelayed = new HashSet();
	private final Set rejects = new HashSet();

	static void setSuppressed(DelayedDataManager manager, Set suppressed) {
		synchronized (manager) {
			manager.suppressed.clear();
			manager.suppressed.addAll(suppressed);
		}
	}

	static DelayedDataManager b(DelayedDataManager manager) {
		return manager;
	}

	public DelayedDataManager f() {
		return this;
	}

	public DelayedDataManager Z() {
		return this;
	}

	public DelayedDataManager c() {
		return this;
	}

	public DelayedDataManager I() {
		return this;
	}

	/** A reject unit of a delayed top request. */
	public synchronized void addReject(TopDataRejectUnit unit) {
		rejects.add(unit);
	}

	/** The keys shown with delayed top data. */
	public synchronized void addDelayedTop(Set keys) {
		delayedTop.addAll(keys);
	}

	/** The keys shown with delayed deep data. */
	public synchronized void addDeepDelayed(Set keys) {
		deepDelayed.addAll(keys);
	}
}
