package jclient;

/**
 * The exchange a contract is listed on.
 */
public class PrimaryExchange {
	private final String name;

	public PrimaryExchange(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String toString() {
		return name;
	}
}
