package jclient;

public class Primary {
	private final String name;

	public Primary() {
		this(null);
	}

	/** The primary (listing) exchange of that name. */
	public Primary(String name) {
		this.name = name;
	}

	public <R> R getId() {
		return null;
	}

	public <R> R getName() {
		return (R) name;
	}
}
