// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

/**
 * One model subscription: delivers results for its contract to its handler once started.
 */
public abstract class Subscription {

    private final Object key;
    private final UpdateHandler handler;
    private volatile ContractID contract;
    private volatile boolean started;

    protected Subscription(Object key, UpdateHandler handler) {
        this.key = key;
        this.handler = handler;
    }

    public Object getKey() {
        return key;
    }

    public UpdateHandler getHandler() {
        return handler;
    }

    public ContractID getContract() {
        return contract;
    }

    public void setContract(ContractID contract) {
        this.contract = contract;
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    /** Whether results of this class belong to this subscription. */
    protected abstract boolean accepts(Object data);
}
