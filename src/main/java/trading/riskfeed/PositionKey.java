package trading.riskfeed;

/**
 * A position of a portfolio: its contract id and the model it belongs to (null for none).
 */
public record PositionKey(int conid, String model) {
}
