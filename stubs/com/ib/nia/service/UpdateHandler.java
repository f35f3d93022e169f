// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

import java.util.Map;

import com.ib.jolt.ref.contract.ContractID;

/**
 * Receives the results of one subscription, as a map from subscription key to result.
 */
public abstract class UpdateHandler {

    private final ContractID id;

    protected UpdateHandler(ContractID id) {
        this.id = id;
    }

    public ContractID getId() {
        return id;
    }

    /** The subscription kind this handler takes; volatility unless a handler says otherwise. */
    protected Subscription createSubscription(Object key) {
        return new VolatilitySubscription(key, this);
    }

    public abstract void onUpdate(Map instances);
}
