package jclient;

public class PendingFromNewState {
	public PendingFromNewState() {
	}

	public PendingFromNewState(String a0) {
	}
}
