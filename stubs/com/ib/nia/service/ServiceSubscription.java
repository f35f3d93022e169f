// Small stand-in for the outside library com.ib.nia (a receiver registered with the model service).
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarketData;

/**
 * A receiver of the model service's market data, registered with the service registry; it keeps
 * the newest data of each contract.
 */
public abstract class ServiceSubscription implements ServiceCallback {
    private final java.util.Map<ContractID, MarketData> latest = new java.util.concurrent.ConcurrentHashMap<ContractID, MarketData>();

    public void onMarketData(ContractID contract, MarketData data) {
        if (accepts(contract)) {
            latest.put(contract, data);
        }
    }

    public MarketData getLatest(ContractID contract) {
        return latest.get(contract);
    }

    /** Whether the data of that contract is for this subscription. */
    protected abstract boolean accepts(ContractID contract);
}
