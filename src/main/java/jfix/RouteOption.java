package jfix;

/**
 * A route an order can take: its name, as sent and stored, and its description.
 */
public class RouteOption {
	private final String name;
	private final String description;

	public RouteOption(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String toString() {
		return name;
	}
}
