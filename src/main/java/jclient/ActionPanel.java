package jclient;

public class ActionPanel {
	public <R> R performAction() {
		return null;
	}
}
