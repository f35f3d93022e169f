package trader.common;

import jclient.ErrorCodes;

/**
 * Something that holds a contract, such as a tape's navigation.
 */
public interface ContractHolder {

    ErrorCodes getContract();
}
