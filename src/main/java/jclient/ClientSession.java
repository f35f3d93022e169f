package jclient;

public class ClientSession {
	private final String name;
	private final WindowConfigurations windowConfigurations = new WindowConfigurations();

	public ClientSession() {
		this(null);
	}

	/** A session of the named user, with its windows' configurations. */
	public ClientSession(String name) {
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public <R> R getName() {
		return (R) name;
	}

	public boolean supportsNestedShortcuts() {
		return false;
	}

	public boolean isOnTop() {
		return false;
	}

	public WindowConfigurations getWindowConfigurations() {
		return windowConfigurations;
	}
}
