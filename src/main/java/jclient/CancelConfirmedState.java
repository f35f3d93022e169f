package jclient;

public class CancelConfirmedState {
	public CancelConfirmedState() {
	}

	public CancelConfirmedState(String a0) {
	}
}
