package jclient;

public class WelcomePanel {
	public void refresh() {
	}
}
