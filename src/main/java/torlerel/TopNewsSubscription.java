/*
 * News subscription whose request key is the comma-joined set of news source ids gathered from all
 * current subscribers. The set used for the last request of method type '1' is kept in sources.
 * The subscription counts as locked whenever the subscribers' current sources differ from that
 * set. Adding or removing a subscriber reports a change when either the membership or the joined
 * source key changes.
 */
package torlerel;

import java.util.HashSet;
import java.util.Iterator;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

import rallero.MarketDataSubscriber;

import jutils.Logger;

import feature.rss.reuters.ReutersNewsClient;

public class TopNewsSubscription extends TickSubscription {
	/**
	 * Sources sent with the last request of method type '1'; other method types reuse this set.
	 */
	private final HashSet sources = new HashSet();

    @Override
    public boolean isFrozenCapable() {
        return true;
    }

    @Override
	public boolean isLocked() {
		// Locked while the sources the subscribers ask for differ from the ones last requested,
		// compared as joined strings.
		return !Logger.areEqual(joinKeys(sources), joinKeys(collectSources()));
	}

	@Override
	public synchronized boolean isAccumulating() {
		return true;
	}

	TopNewsSubscription(TickDataSet record, TorleRelTag tick) {
		// Starts with a null top value and an empty subscriber set.
		super(record, tick, null, new HashSet());

	}

    @Override
    public MarketDataSubscription createRequest(ErrorCodes ec, MarketDataType priceIndex, char methodType) {
		// Method type '1' collects sources afresh from the subscribers and stores them; other
		// types send the stored set.
		HashSet sources = methodType == '1' ? collectSources() : this.sources;
		if (methodType == '1') {
			// The contents are copied into the field, which stays the same set object.
			this.sources.clear();
			this.sources.addAll(sources);
		}
		String key = joinKeys(sources);
        return new MarketDataSubscription(this, ec, getTick().getExchangeName(ec)
				, getTick().getPrecision(ec)
				, getTick().getProductType(ec), getTick().getTickType(), getTick().getLowTickType(), getTick().getPriceSource(ec)
				, key, priceIndex, methodType == '2' ? snapshotFor(priceIndex) : null, methodType);
	}


	/**
	 * Union of the source ids over all subscribers, so duplicates collapse; no subscribers gives
	 * an empty set.
	 */
	private HashSet collectSources() {
		HashSet erdList = new HashSet();
		for (Iterator subscriberIterator = getSubscribers().iterator(); subscriberIterator.hasNext(); ) {
			MarketDataSubscriber subscriber = (MarketDataSubscriber)subscriberIterator.next();
			erdList.addAll(ReutersNewsClient.collectSourceIds(subscriber));
		}
		return erdList;
	}

	/**
	 * For example, {A, B} gives "A,B" or "B,A" depending on set iteration order, and an empty set
	 * gives "".
	 */
	private static String joinKeys(HashSet erdList) {
		StringBuilder key = new StringBuilder();
        for (Iterator keyIterator = erdList.iterator(); keyIterator.hasNext(); ) {
            String provider = (String)keyIterator.next();
			if (key.length() > 0) {
				key.append(",");
			}
			key.append(provider);
        }
        return key.toString();
	}


	@Override
	public synchronized boolean addSubscriber(MarketDataSubscriber subscriber) {
		// The key is computed before and after, so a change in sources counts as a change even
		// when super returns false.
		String oldKey = joinKeys(collectSources());
		boolean added = super.addSubscriber(subscriber);
		String newKey = joinKeys(collectSources());
		if (added || !Logger.areEqual(oldKey, newKey)) {
			return true;
		}
		return false;
	}

	@Override
	public synchronized boolean removeSubscriber(MarketDataSubscriber subscriber) {
		// The same before-and-after key check as addSubscriber, applied to removal.
		String oldKey = joinKeys(collectSources());
		boolean removed = super.removeSubscriber(subscriber);
		String newKey = joinKeys(collectSources());
		if (removed || !Logger.areEqual(oldKey, newKey)) {
			return true;
		}
		return false;
	}
}
