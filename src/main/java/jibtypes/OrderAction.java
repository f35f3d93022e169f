package jibtypes;

public enum OrderAction {
	BUY, QUOTE_REQUEST, SELL;
}
