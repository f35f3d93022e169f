package jclient;

public class ShowWelcomeListener {
	public ShowWelcomeListener() {
	}

	public ShowWelcomeListener(ManagedFrame a0, Object a1) {
	}
}
