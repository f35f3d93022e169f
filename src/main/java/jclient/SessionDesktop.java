package jclient;

public class SessionDesktop {
	public <R> R getWelcomePanel() {
		return null;
	}
}
