// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.CalcData;

/**
 * The option model service: keeps the subscriptions and hands each published result to the started
 * subscriptions of its contract and kind.
 */
public final class ModelService {

    private static final ModelService INSTANCE = new ModelService();

    private final Map<Object, Subscription> subscriptions = new ConcurrentHashMap<Object, Subscription>();
    private final List<ServiceListener> listeners = new CopyOnWriteArrayList<ServiceListener>();
    private final AtomicInteger nextKey = new AtomicInteger();
    private volatile boolean connected = true;

    private ModelService() {
    }

    public static ModelService getInstance() {
        return INSTANCE;
    }

    public void addListener(ServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ServiceListener listener) {
        listeners.remove(listener);
    }

    public Subscription subscribe(UpdateHandler handler) {
        Integer key = Integer.valueOf(nextKey.incrementAndGet());
        Subscription subscription = handler.createSubscription(key);
        subscriptions.put(key, subscription);
        return subscription;
    }

    public void unsubscribe(Object key) {
        subscriptions.remove(key);
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean value) {
        connected = value;
        for (ServiceListener listener : listeners) {
            listener.onServiceStateChanged(value);
        }
    }

    /**
     * Delivers a result to every started subscription of the option that takes its kind. The result
     * carries the id of the model's reference contract, not the option's.
     */
    public void publish(ContractID option, CalcData data) {
        for (Subscription subscription : subscriptions.values()) {
            if (subscription.isStarted() && option.equals(subscription.getContract()) && subscription.accepts(data)) {
                subscription.getHandler().onUpdate(Collections.singletonMap(subscription.getKey(), data));
            }
        }
    }
}
