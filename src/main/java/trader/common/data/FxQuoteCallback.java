package trader.common.data;

import jclient.ErrorCodes;

/**
 * Receives the currency pair contract asked for an exchange rate, or why there is none.
 */
public interface FxQuoteCallback {

	void onContract(ErrorCodes contract);

	void onRejected(String reason);
}
