package solleza.settings;

/**
 * The kinds of historical ticks a tape query asks for, each with the data name the historical
 * data service reads.
 */
public enum TickDataKind {
	TRADES("Last"),
	BID("Bid"),
	ASK("Ask"),
	MIDPOINT("MidPoint");

	private final String dataName;

	TickDataKind(String dataName) {
		this.dataName = dataName;
	}

	public String getDataName() {
		return dataName;
	}
}
