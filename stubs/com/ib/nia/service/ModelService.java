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
import com.ib.nia.model.data.CalcState;
import com.ib.nia.model.data.Greeks;
import com.ib.nia.model.data.ModelData;
import com.ib.nia.model.data.ModelVolatility;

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

    /** No interest, as the server stand-in prices its options (standin.OptionDesk). */
    private static final double RATE = 0.0;
    private static final double DEFAULT_VOLATILITY = 0.3;

    /**
     * Prices an option at the underlying price (Black-Scholes): the volatility is the one implied by
     * the option's price when there is one, else 30%. The model data (price, volatility, greeks: theta
     * per day, vega per volatility point) goes to the option's price subscriptions; an option at or
     * past expiry, or without an underlying price, is published as not calculated.
     */
    public ModelData price(ContractID option, boolean put, double strike, double years, double underlying, double optionPrice) {
        if (years <= 0 || strike <= 0 || underlying <= 0 || underlying == Double.MAX_VALUE) {
            ModelData none = new ModelData(option, CalcState.FAILED, underlying, Double.MAX_VALUE, null, null);
            publish(option, none);
            return none;
        }
        double vol = DEFAULT_VOLATILITY;
        ModelVolatility.VolSource source = ModelVolatility.VolSource.HISTORICAL;
        if (optionPrice > 0 && optionPrice != Double.MAX_VALUE) {
            double low = 0.001, high = 5.0;
            if (value(put, underlying, strike, years, low) <= optionPrice && optionPrice <= value(put, underlying, strike, years, high)) {
                for (int i = 0; i < 100; i++) {
                    double mid = (low + high) / 2;
                    if (value(put, underlying, strike, years, mid) < optionPrice) {
                        low = mid;
                    } else {
                        high = mid;
                    }
                }
                vol = (low + high) / 2;
                source = ModelVolatility.VolSource.IV;
            }
        }
        double d1 = d1(underlying, strike, years, vol);
        double d2 = d1 - vol * Math.sqrt(years);
        double pdf = Math.exp(-d1 * d1 / 2) / Math.sqrt(2 * Math.PI);
        double delta = put ? cnd(d1) - 1 : cnd(d1);
        double gamma = pdf / (underlying * vol * Math.sqrt(years));
        double vega = underlying * pdf * Math.sqrt(years) / 100;
        double discounted = RATE * strike * Math.exp(-RATE * years);
        double theta = (-underlying * pdf * vol / (2 * Math.sqrt(years)) + (put ? discounted * cnd(-d2) : -discounted * cnd(d2))) / 365;
        ModelData data = new ModelData(option, CalcState.CALCULATED, underlying, value(put, underlying, strike, years, vol),
                new ModelVolatility(vol, source), new Greeks(delta, gamma, theta, vega));
        publish(option, data);
        return data;
    }

    private static double d1(double s, double k, double t, double vol) {
        return (Math.log(s / k) + (RATE + vol * vol / 2) * t) / (vol * Math.sqrt(t));
    }

    private static double value(boolean put, double s, double k, double t, double vol) {
        double d1 = d1(s, k, t, vol);
        double d2 = d1 - vol * Math.sqrt(t);
        double call = s * cnd(d1) - k * Math.exp(-RATE * t) * cnd(d2);
        return put ? call - s + k * Math.exp(-RATE * t) : call;
    }

    /** Standard normal cumulative distribution (Abramowitz and Stegun 26.2.17). */
    private static double cnd(double x) {
        double k = 1.0 / (1.0 + 0.2316419 * Math.abs(x));
        double poly = k * (0.319381530 + k * (-0.356563782 + k * (1.781477937 + k * (-1.821255978 + k * 1.330274429))));
        double n = 1.0 - Math.exp(-x * x / 2) / Math.sqrt(2 * Math.PI) * poly;
        return x >= 0 ? n : 1.0 - n;
    }
}
