// Small stand-in for the outside library com.ib.nia (a subscription to the model service's data of contracts).
package com.ib.nia.service;

import java.util.ArrayList;
import java.util.List;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Subscribes to the model service's market data of a list of contracts.
 */
public class ContractSubscription extends ServiceSubscription {
    private final List<ContractID> contracts;

    public ContractSubscription(List<ContractID> contracts) {
        this.contracts = new ArrayList<ContractID>(contracts);
    }

    public List<ContractID> getContracts() {
        return contracts;
    }

    protected boolean accepts(ContractID contract) {
        return contracts.contains(contract);
    }
}
