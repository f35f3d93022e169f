package veldaren.wintab;

import feature.tape.TapeEvent;

import jclient.Contract2;

/**
 * A tab's model that shows one contract and tells its listeners of changes as tape events.
 */
public interface ContractModel {

    Contract2 getContract();

    void setContract(Contract2 contract);

    boolean isCurrentContract(Contract2 contract);

    void dispatchEvent(TapeEvent.Type type);
}
