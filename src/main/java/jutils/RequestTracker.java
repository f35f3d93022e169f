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
}
