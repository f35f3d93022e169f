package portfolio.model;

import jclient.ErrorCodes;

/**
 * Waits for the currency pair contract of a currency: the pair's contract once it is found, or
 * that there is none.
 */
interface SubscriptionSink {

	void onPriceUpdate(String currency, ErrorCodes contract);

	void onPriceError(String currency);

	/** The pair of the currency was found. */
	default void onFound(String currency, ErrorCodes contract) {
		onPriceUpdate(currency, contract);
	}

	/** No pair of the currency was found. */
	default void onNotFound(String currency) {
		onPriceError(currency);
	}
}
