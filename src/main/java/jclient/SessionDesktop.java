package jclient;

public class SessionDesktop {
	public WelcomePanel getWelcomePanel() {
		return null;
	}
}
