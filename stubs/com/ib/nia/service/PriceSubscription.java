// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

import com.ib.nia.model.data.ModelData;

/**
 * Subscribes to model price and greeks results of one option.
 */
public class PriceSubscription extends Subscription {

    public PriceSubscription(Object key, UpdateHandler handler) {
        super(key, handler);
    }

    protected boolean accepts(Object data) {
        return data instanceof ModelData;
    }
}
