package rallero;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import jccp.MarketDataType;

import jclient.TagKey;

import torlerel.TorleRelRequest;

/**
 * Base of a market data subscription that serves one tick code: it counts its recipients, knows
 * which data types it is subscribed to, and hands incoming data to dispatchData.
 */
public abstract class AbstractMktDataRecipient extends TorleRelRequest implements IMktDataRecipient {
    private final Set<TagKey> recipients = new HashSet<TagKey>();
    private final Set<MarketDataType> subscribed = EnumSet.noneOf(MarketDataType.class);
    private final Set<MarketDataType> requested = EnumSet.noneOf(MarketDataType.class);

    public abstract int getTickCode();

    /** Decodes one tick; returns -1 when done. */
    public abstract int dispatchData(int genTickCode, double price, byte[] data, MarketDataType req);

    protected boolean needsSnapshot(MarketDataType req) {
        return false;
    }

    public boolean isFrozenCapable() {
        return false;
    }

    protected synchronized void addRecipient(TagKey key, MarketDataType req) {
        if (key != null) {
            recipients.add(key);
        }
    }

    protected synchronized void requestData(TagKey key, MarketDataType req) {
        if (req != null) {
            requested.add(req);
        }
    }

    public synchronized boolean isRequested(MarketDataType req) {
        return requested.contains(req);
    }

    public synchronized void onSubscriptionChanged(boolean isSubscribed, MarketDataType req) {
        if (req == null) {
            return;
        }
        if (isSubscribed) {
            subscribed.add(req);
        } else {
            subscribed.remove(req);
        }
    }

    public synchronized boolean isSubscribed(MarketDataType req) {
        return subscribed.contains(req);
    }

    public synchronized int subscriberCount() {
        return recipients.size();
    }

    /** Whether a frozen snapshot is wanted as well: the tick can freeze and nothing live is subscribed. */
    public boolean needsFrozen() {
        return isFrozenCapable() && !isSubscribed(MarketDataType.TOP);
    }

    /** The snapshot tag to send with a request of this type, or null for none. */
    protected jclient.GenericTag snapshotRequest(MarketDataType req) {
        return null;
    }

    /** Takes the given subscribers (tag keys) as this subscription's recipients. */
    protected synchronized void setSubscribers(java.util.Set subscribers) {
        recipients.clear();
        if (subscribers != null) {
            for (Object o : subscribers) {
                if (o instanceof TagKey) {
                    recipients.add((TagKey) o);
                }
            }
        }
    }

    /** The snapshot tag for a request of this type (see snapshotRequest). */
    protected jclient.GenericTag snapshotFor(MarketDataType req) {
        return snapshotRequest(req);
    }

    private final Set<MarketDataSubscriber> subscribers = new java.util.LinkedHashSet<MarketDataSubscriber>();

    /** Whether the subscription gathers several subscribers' requests into one. */
    public boolean isAccumulating() {
        return false;
    }

    public synchronized java.util.Collection<MarketDataSubscriber> getSubscribers() {
        return new java.util.ArrayList<MarketDataSubscriber>(subscribers);
    }

    /** Adds the subscriber; true when it was the first one. */
    public synchronized boolean addSubscriber(MarketDataSubscriber subscriber) {
        return subscribers.add(subscriber) && subscribers.size() == 1;
    }

    /** Removes the subscriber; true when it was the last one. */
    public synchronized boolean removeSubscriber(MarketDataSubscriber subscriber) {
        return subscribers.remove(subscriber) && subscribers.isEmpty();
    }

    /** Whether anyone is subscribed. */
    public synchronized boolean isSubscribed() {
        return !subscribers.isEmpty();
    }
}
