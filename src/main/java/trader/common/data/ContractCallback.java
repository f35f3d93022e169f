package trader.common.data;

import jclient.ErrorCodes;

/**
 * Receives the answer to a contract request: the contract, or why there is none.
 */
public interface ContractCallback extends FxQuoteCallback {

	void onContract(ErrorCodes contract);

	void onRejected(String reason);
}
