package trader.common.data;

import jclient.ErrorCodes;

/** Told the answer of a contract request: the contract found, or the server's reason for none. */
public interface ContractRequestListener {

	void onRejected(String msg);

	void onContract(ErrorCodes contract);
}
