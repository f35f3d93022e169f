/*
 * Response handler that receives a batch of resolved contracts.
 */
package trader.common.data;

import jclient.ErrorCodes;
import jclient.ResponseHandler;

public interface ContractsListener extends ResponseHandler {
    void receiveContracts(ErrorCodes[] contracts);
}
