package jclient;

public class TracingWindowListener {
	public TracingWindowListener() {
	}

	public TracingWindowListener(ManagedFrame a0) {
	}
}
