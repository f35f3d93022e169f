package veldaren.wintab;

import jclient.Contract;

/**
 * Takes a contract dropped on or picked for a window.
 */
public interface ContractTarget {

    void setContract(Contract contract);
}
