package jclient;

public class ClientSession {
	public <R> R getName() {
		return null;
	}

	public boolean supportsNestedShortcuts() {
		return false;
	}

	public boolean isOnTop() {
		return false;
	}

	public WindowConfigurations getWindowConfigurations() {
		return null;
	}
}
