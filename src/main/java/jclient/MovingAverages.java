package jclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The moving average values of a contract by key; listeners hear of each change.
 */
public class MovingAverages {
	private final Map<Object, Double> values = new ConcurrentHashMap<Object, Double>();
	private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	public void setValue(Object key, double value) {
		values.put(key, value);
	}

	/** The value under the key, or Double.MAX_VALUE (unset). */
	public double getValue(Object key) {
		Double v = values.get(key);
		return v == null ? Double.MAX_VALUE : v;
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	public void removeListener(Runnable listener) {
		listeners.remove(listener);
	}

	public void fireChanged() {
		for (Runnable l : listeners) {
			l.run();
		}
	}
}
