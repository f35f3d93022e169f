package jclient;

public class SessionDesktop {
	private final WelcomePanel welcomePanel = new WelcomePanel();

	public WelcomePanel getWelcomePanel() {
		return welcomePanel;
	}
}
