package jclient;

public class NewOrderState {
	public NewOrderState() {
	}

	public NewOrderState(String a0) {
	}
}
