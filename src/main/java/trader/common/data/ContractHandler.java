package trader.common.data;

import jclient.ErrorCodes;

/** Handed a contract to act on. */
public interface ContractHandler {

	void onContract(ErrorCodes contract);
}
