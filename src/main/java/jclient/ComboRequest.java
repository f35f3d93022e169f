package jclient;

/**
 * The contract fields a combo's data is built from.
 */
public interface ComboRequest {
	String getSymbol();

	void setSymbol(String symbol);

	String getExchange();

	void setExchange(String exchange);

	String getUnderlyingSymbol();
}
