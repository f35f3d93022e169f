package trader.cm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jalrotor.models.ModelCallback;

/**
 * The listeners of the accounts' model events, by event (an account or an event name); publishing
 * an event tells its listeners.
 */
public class ModelRegistry {
	private final Map<String, List<Object>> listeners = new HashMap<String, List<Object>>();

	/** Tells the event's listeners; answers how many were told. */
	@SuppressWarnings("unchecked")
	public <R> R publish(String event) {
		List<Object> told;
		synchronized (listeners) {
			List<Object> l = listeners.get(event);
			told = l == null ? new ArrayList<Object>() : new ArrayList<Object>(l);
		}
		for (Iterator<Object> i = told.iterator(); i.hasNext();) {
			Object listener = i.next();
			if (listener instanceof ModelCallback) {
				((ModelCallback) listener).execute(event);
			}
		}
		return (R) Integer.valueOf(told.size());
	}

	/** Adds the listener of the event; answers the listeners the event has now. */
	@SuppressWarnings("unchecked")
	public <R> R subscribe(String event, Object listener) {
		synchronized (listeners) {
			List<Object> l = listeners.get(event);
			if (l == null) {
				l = new ArrayList<Object>();
				listeners.put(event, l);
			}
			l.add(listener);
			return (R) Integer.valueOf(l.size());
		}
	}
}
