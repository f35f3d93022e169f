package trader.common.data;

import jclient.ErrorCodes;

/**
 * Takes the contracts the user chose to add.
 */
public interface ContractSelectionListener {

	void addContracts(ErrorCodes[] contracts);
}
