package veldaren.contract;

import jclient.ErrorCodes;

/**
 * Where the user enters the contract a window shows.
 */
public interface ContractInput {

    ErrorCodes getContract();

    void setContract(ErrorCodes contract);
}
