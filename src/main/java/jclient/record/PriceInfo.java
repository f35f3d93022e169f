package jclient.record;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ErrorCodes;

/**
 * The mark price of a contract (Double.MAX_VALUE while unknown) and whether its price rules are in
 * force; listeners run when the price is set or updated.
 */
public class PriceInfo {
	private volatile double price = Double.MAX_VALUE;
	private final Rules rules = new Rules();
	private final List<Runnable> listeners = new CopyOnWriteArrayList<Runnable>();

	private final ErrorCodes owner;

	public PriceInfo() {
		this(null);
	}

	public PriceInfo(ErrorCodes owner) {
		this.owner = owner;
	}

	/** The contract's price multiplier; 1 where it has none. */
	public double getMultiplier() {
		int multiplier = owner == null ? 0 : owner.getMultiplier();
		return multiplier > 0 ? multiplier : 1;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
		fire();
	}

	/** The contract's values changed: listeners look again. */
	public void update(ErrorCodes contract) {
		fire();
	}

	public void addListener(Runnable listener) {
		listeners.add(listener);
	}

	private void fire() {
		for (Runnable r : listeners) {
			r.run();
		}
	}

	public Rules getRules() {
		return rules;
	}

	/** Whether the contract's price rules are in force. */
	public static class Rules {
		private volatile boolean active;

		public boolean isActive() {
			return active;
		}

		public void setActive(boolean active) {
			this.active = active;
		}
	}
}
