package jclient;

public class AcknowledgedState {
	public AcknowledgedState() {
	}

	public AcknowledgedState(String a0) {
	}
}
