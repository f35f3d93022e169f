package solleza.settings;

/**
 * The kinds of tape ticks whose price (or size) a tape filter asks for.
 */
public enum TickType {
	LAST,
	BID,
	ASK
}
