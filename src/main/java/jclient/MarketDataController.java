package jclient;

import java.util.EnumSet;
import java.util.Set;

import jccp.MarketDataType;
import jclient.record.KeepAlivePreference;

/**
 * Whether a contract's market data of each type is active and ready.
 */
public class MarketDataController {
    private final Set<MarketDataType> active = EnumSet.noneOf(MarketDataType.class);
    private final Set<MarketDataType> ready = EnumSet.noneOf(MarketDataType.class);

    /** The controller for the given keep-alive preference; one controller serves all. */
    public MarketDataController getController(KeepAlivePreference preference) {
        return this;
    }

    public synchronized void setActive(boolean on, MarketDataType type) {
        if (on)
            active.add(type);
        else
            active.remove(type);
    }

    /** The same as setActive, the type first. */
    public void setActive(MarketDataType type, boolean on) {
        setActive(on, type);
    }

    /** Some market data is on for the contract. */
    public synchronized boolean isAvailable() {
        return !active.isEmpty();
    }

    /** Top data (real-time or delayed) is active. */
    public synchronized boolean isSubscribed() {
        return active.contains(MarketDataType.TOP) || active.contains(MarketDataType.DELAYED_TOP);
    }

    public synchronized boolean isDelayed() {
        return active.contains(MarketDataType.DELAYED_TOP);
    }

    public synchronized boolean isActive(MarketDataType type) {
        return active.contains(type);
    }

    public synchronized void setReady(boolean on, MarketDataType type) {
        if (on)
            ready.add(type);
        else
            ready.remove(type);
    }

    public synchronized boolean isReady(MarketDataType type) {
        return ready.contains(type);
    }
}
