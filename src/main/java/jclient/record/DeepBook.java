package jclient.record;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A contract's market depth: its rows, whether it is subscribed, enabled and shown (active), and
 * who hears when its subscription ends.
 */
public class DeepBook extends CopyOnWriteArrayList {
	/** Told when the book's subscription ended. */
	public interface Listener {
		void onUnsubscribed(DeepBook book);
	}

	private volatile boolean subscribed;
	private volatile boolean enabled = true;
	private volatile boolean active;
	private volatile Listener listener;

	public boolean isSubscribed() {
		return subscribed;
	}

	public void subscribe() {
		subscribed = enabled;
	}

	/** Drops the rows and the subscription, then tells the listener. */
	public void unsubscribe() {
		subscribed = false;
		clear();
		Listener l = listener;
		if (l != null) {
			l.onUnsubscribed(this);
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * Applies depth changes: a level is inserted at its position on its side (the levels below move
	 * down), updated in place (added at the bottom when the side has no level there) or deleted.
	 */
	public synchronized void update(jccp.DepthData data) {
		for (jccp.DepthData.Entry e : data.getEntries()) {
			int index = indexOf(e.bid, e.position);
			feature.subscription.DepthLevel level = new feature.subscription.DepthLevel(e.bid, e.position, e.price, e.size);
			if (e.operation == jccp.DepthData.INSERT) {
				add(index < 0 ? size() : index, level);
				renumber(e.bid);
			} else if (e.operation == jccp.DepthData.UPDATE) {
				if (index < 0) {
					add(level);
				} else {
					set(index, level);
				}
				renumber(e.bid);
			} else if (e.operation == jccp.DepthData.DELETE && index >= 0) {
				remove(index);
				renumber(e.bid);
			}
		}
		jutils.Logger.log("Deep book updated: " + this);
	}

	/** Applies the depth changes an update carries. */
	public void apply(jccp.MarketDataUpdate update) {
		for (Object tick : update.getTicks()) {
			if (tick instanceof jccp.DepthData) {
				update((jccp.DepthData) tick);
			}
		}
	}

	/** Where the side's level at that position is, or -1. */
	private int indexOf(boolean bid, int position) {
		int n = 0;
		for (int i = 0; i < size(); i++) {
			feature.subscription.DepthLevel level = (feature.subscription.DepthLevel) get(i);
			if (level.isBid() == bid && n++ == position) {
				return i;
			}
		}
		return -1;
	}

	/** The side's levels take the positions 0, 1, 2... in their order. */
	private void renumber(boolean bid) {
		int n = 0;
		for (int i = 0; i < size(); i++) {
			feature.subscription.DepthLevel level = (feature.subscription.DepthLevel) get(i);
			if (level.isBid() == bid) {
				if (level.getPosition() != n) {
					set(i, new feature.subscription.DepthLevel(bid, n, level.getPrice(), level.getSize()));
				}
				n++;
			}
		}
	}
}
