package jclient;

public class HideWelcomeListener {
	public HideWelcomeListener() {
	}

	public HideWelcomeListener(ManagedFrame a0, Object a1) {
	}
}
