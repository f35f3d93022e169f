// Small stand-in for the outside library com.ib.nia (a registered receiver's handle at the model service).
package com.ib.nia.service;

import com.ib.jolt.ref.contract.ContractID;

/**
 * A callback's registration: through it the callback asks for a contract's market data.
 */
public class ServiceHandle {

    private final ServiceCallback callback;
    private final ServiceRegistry registry;

    ServiceHandle(ServiceCallback callback, ServiceRegistry registry) {
        this.callback = callback;
        this.registry = registry;
    }

    public ServiceCallback getCallback() {
        return callback;
    }

    /** Asks the service for the contract's market data; the answer goes to every registered callback. */
    public void request(ContractID contract) {
        registry.request(contract);
    }
}
