// Small stand-in for the outside library com.ib.nia (the model service's registry of receivers).
package com.ib.nia.service;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.MarketData;

/**
 * The receivers of the model service's market data. The program sets how a request reaches the
 * server and hands each answer to deliver.
 */
public final class ServiceRegistry {

    private static final ServiceRegistry INSTANCE = new ServiceRegistry();

    private final List<ServiceHandle> handles = new CopyOnWriteArrayList<ServiceHandle>();
    private volatile Consumer<ContractID> sender;

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    public void setSender(Consumer<ContractID> sender) {
        this.sender = sender;
    }

    public Object register(ServiceCallback callback) {
        ServiceHandle handle = new ServiceHandle(callback, this);
        handles.add(handle);
        return handle;
    }

    public void unregister(ServiceCallback callback) {
        for (ServiceHandle h : handles) {
            if (h.getCallback() == callback) {
                handles.remove(h);
            }
        }
    }

    public void request(ContractID contract) {
        Consumer<ContractID> s = sender;
        if (s != null) {
            s.accept(contract);
        }
    }

    public void deliver(ContractID contract, MarketData data) {
        for (ServiceHandle h : handles) {
            h.getCallback().onMarketData(contract, data);
        }
    }
}
