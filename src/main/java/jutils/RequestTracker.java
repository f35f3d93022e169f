package jutils;

import jclient.selectmenu.ResultHandler;
import jfix.Message;

public class RequestTracker {
	public <R> R setLogging(boolean a0) {
		return null;
	}

	public <R> R send(String a0, ResultHandler a1) {
		return null;
	}

	public <R> R cancel(String a0) {
		return null;
	}

	public <R> R register(Message a0) {
		return null;
	}

	public <R> R reset() {
		return null;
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
