// Small stand-in for the outside library com.ib.nia (model service).
package com.ib.nia.service;

import com.ib.nia.model.data.VolatilityData;

/**
 * Subscribes to implied volatility results of one option.
 */
public class VolatilitySubscription extends Subscription {

    public VolatilitySubscription(Object key, UpdateHandler handler) {
        super(key, handler);
    }

    protected boolean accepts(Object data) {
        return data instanceof VolatilityData;
    }
}
