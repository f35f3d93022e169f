package feature.tape.data;

/**
 * Kinds of separator rows between tape ticks.
 */
public class TapeSeparatorRow {
	public enum Type {
		GAP, CALENDAR_DAY_BOUNDARY, TRADING_DAY_BOUNDARY
	}
}
