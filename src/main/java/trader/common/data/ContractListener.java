/*
 * Callback receiving one contract, with a shared listener that ignores every contract.
 */
package trader.common.data;

import jclient.ErrorCodes;

public interface ContractListener {
    ContractListener NO_OP = new NoOpContractListener();

    void onContract(ErrorCodes contract);
}
