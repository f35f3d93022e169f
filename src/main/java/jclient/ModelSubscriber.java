package jclient;

import java.util.HashSet;
import java.util.Set;

/** The account models the session is subscribed to. */
public class ModelSubscriber {
	private final Set<Object> models = new HashSet<Object>();

	/** Adds the model's spec on a subscribe, drops it on a cancel; answers whether the set changed. */
	public synchronized boolean update(boolean a0, Object a1) {
		return a0 ? models.add(a1) : models.remove(a1);
	}
}
