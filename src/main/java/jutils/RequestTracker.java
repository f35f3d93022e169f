package jutils;

import jclient.selectmenu.ResultHandler;
import jfix.Message;

public class RequestTracker {
	// the callbacks waiting for each key's message
	private final java.util.Map<String, java.util.List<ResultHandler>> waiting = new java.util.HashMap<String, java.util.List<ResultHandler>>();
	private boolean logging = true;

	public void setLogging(boolean a0) {
		logging = a0;
	}

	/**
	 * Notes the callback as waiting for the key's message. True when a request for the key is
	 * already out (the callback waits for its answer), false when the caller must send one.
	 */
	public synchronized boolean send(String a0, ResultHandler a1) {
		java.util.List<ResultHandler> l = waiting.get(a0);
		boolean out = l != null;
		if (l == null) {
			l = new java.util.ArrayList<ResultHandler>();
			waiting.put(a0, l);
		}
		l.add(a1);
		if (logging)
			Logger.debug("request " + a0 + (out ? " waits for the one sent" : " to send"));
		return out;
	}

	/** Drops the callbacks waiting for the key. */
	public synchronized void cancel(String a0) {
		waiting.remove(a0);
	}

	/** Hands the message to the callbacks waiting for its key; true when any waited for it. */
	public boolean register(Message a0) {
		java.util.List<ResultHandler> l;
		synchronized (this) {
			l = waiting.remove(jfix.MessageKey.normalize(a0.getKey()));
		}
		if (l == null)
			return false;
		for (ResultHandler h : l)
			h.onResult(a0);
		return true;
	}

	public synchronized void reset() {
		waiting.clear();
	}

	private final java.util.Set<Object> pending = java.util.Collections.synchronizedSet(new java.util.HashSet<Object>());

	/** Notes a request as waiting for its answer; null (nothing sent) is not noted. */
	public void track(Object request) {
		if (request != null)
			pending.add(request);
	}

	/** The request's answer came. */
	public void complete(Object request) {
		if (request != null)
			pending.remove(request);
	}

	public boolean isPending(Object request) {
		return request != null && pending.contains(request);
	}
}
