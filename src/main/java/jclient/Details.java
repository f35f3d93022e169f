package jclient;

public class Details {
	private final String owner;

	public Details() {
		this(null);
	}

	/** The details of a row; the owner is the user the row belongs to when it is not this user's. */
	public Details(String owner) {
		this.owner = owner;
	}

	public String getOwner() {
		return owner;
	}

	public Position getPosition() {
		return null;
	}
}
