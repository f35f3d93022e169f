package jclient;

public class NullOrderState {
	public NullOrderState() {
	}

	public NullOrderState(String a0) {
	}
}
