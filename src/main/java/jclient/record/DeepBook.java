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
}
