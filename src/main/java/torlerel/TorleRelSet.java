package torlerel;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

/** The generic tick subscriptions (TorleRelSubscription) of a contract. */
public class TorleRelSet {
    private final Collection<Object> subscriptions = new CopyOnWriteArrayList<Object>();

    public Collection<Object> getSubscriptions() {
        return subscriptions;
    }

    public void add(Object subscription) {
        subscriptions.add(subscription);
    }

    private final java.util.Map<TorleRel, Collection<Object>> tickListeners = new java.util.concurrent.ConcurrentHashMap<TorleRel, Collection<Object>>();

    /** True when the listener hears the tick. */
    public boolean isSubscribed(TorleRel tick, Object listener) {
        Collection<Object> l = tickListeners.get(tick);
        return l != null && l.contains(listener);
    }

    /** The listener hears the tick from now on. */
    public void subscribe(TorleRel tick, Object listener) {
        tickListeners.computeIfAbsent(tick, k -> new CopyOnWriteArrayList<Object>()).add(listener);
    }

    /** The listener hears the tick no more. */
    public void unsubscribe(TorleRel tick, Object listener) {
        Collection<Object> l = tickListeners.get(tick);
        if (l != null) {
            l.remove(listener);
        }
    }

    /** The listeners of the tick. */
    public Collection<Object> getListeners(TorleRel tick) {
        Collection<Object> l = tickListeners.get(tick);
        return l == null ? new CopyOnWriteArrayList<Object>() : l;
    }

    public void remove(Object subscription) {
        subscriptions.remove(subscription);
    }

    /** The subscription of the tag, or null; none is created here. */
    public Object getSubscription(TorleRelTag tag, boolean create) {
        for (Object s : subscriptions) {
            if (s instanceof TorleRelSubscription && ((TorleRelSubscription) s).getTick() == tag) {
                return s;
            }
        }
        return null;
    }

    /** When a contract's ticks last came, and its generic tick subscriptions. */
    public static class TickState {
        /** A tick older than this (ms) is not fresh. */
        public static final long FRESH_MS = 5000;
        private volatile long lastTick;
        private volatile TorleRelSet genericTicks;

        public void markTick(long now) {
            lastTick = now;
        }

        public boolean isFresh(long now) {
            return lastTick > 0 && now - lastTick <= FRESH_MS;
        }

        public TorleRelSet getGenericTicks() {
            return genericTicks;
        }

        public void setGenericTicks(TorleRelSet genericTicks) {
            this.genericTicks = genericTicks;
        }
    }
}
