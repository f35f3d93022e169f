package jclient;

/**
 * The request a contract details answer belongs to: its id and what it asked for.
 */
public class RequestContext {
	private final int id;
	private final String description;

	public RequestContext(int id, String description) {
		this.id = id;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public String toString() {
		return id + " " + description;
	}
}
