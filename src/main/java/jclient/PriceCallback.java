package jclient;

/**
 * Receives the price of one unit of a contract, or that none is known.
 */
public interface PriceCallback {

	void onPriceReceived(double pricePerUnit);

	void onPriceUnavailable();
}
