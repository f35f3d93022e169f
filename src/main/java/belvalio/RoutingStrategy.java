package belvalio;

/**
 * How the router places an order among the markets that trade its contract. An order that has
 * none set goes with DEFAULT.
 */
public enum RoutingStrategy {
	DEFAULT("Default"),
	BEST_PRICE("Best Price"),
	FASTEST("Fastest Fill"),
	LOWEST_COST("Lowest Cost");

	private final String text;

	RoutingStrategy(String text) {
		this.text = text;
	}

	/** The strategies an order with the given one may take: all of them. */
	public static RoutingStrategy[] choicesFor(RoutingStrategy current) {
		return values();
	}

	public String toString() {
		return text;
	}
}
