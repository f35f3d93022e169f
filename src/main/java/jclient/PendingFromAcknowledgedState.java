package jclient;

public class PendingFromAcknowledgedState {
	public PendingFromAcknowledgedState() {
	}

	public PendingFromAcknowledgedState(String a0) {
	}
}
