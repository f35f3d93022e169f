package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * A bond's quoted figures: yield, convexity, duration, DV01, ten-year hedge ratio and accrued
 * interest. Unset figures are NaN. Subscribers hear each change of the figures.
 */
public class BondQuote {

	private volatile double yield = Double.NaN;
	private volatile float convexity = Float.NaN;
	private volatile float duration = Float.NaN;
	private volatile float dv01 = Float.NaN;
	private volatile float hedgeRatio10Y = Float.NaN;
	private volatile double accruedInterest = Double.NaN;
	private final List<Consumer<Object>> listeners = new CopyOnWriteArrayList<Consumer<Object>>();

	public double getYield() {
		return yield;
	}

	public float getConvexity() {
		return convexity;
	}

	public float getDuration() {
		return duration;
	}

	public float getDv01() {
		return dv01;
	}

	public float getHedgeRatio10Y() {
		return hedgeRatio10Y;
	}

	public double getAccruedInterest() {
		return accruedInterest;
	}

	/** Takes new figures and tells the subscribers. */
	public void update(double yield, float convexity, float duration, float dv01, float hedgeRatio10Y, double accruedInterest) {
		this.yield = yield;
		this.convexity = convexity;
		this.duration = duration;
		this.dv01 = dv01;
		this.hedgeRatio10Y = hedgeRatio10Y;
		this.accruedInterest = accruedInterest;
		for (Consumer<Object> l : listeners) {
			l.accept(this);
		}
	}

	/** The listener hears the figures' changes; the rate (ms) is how often at most it wants them. */
	public void subscribe(Consumer<Object> listener, int rateMs) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** The listener hears the figures' changes no more. */
	public void unsubscribe(Consumer<Object> listener) {
		listeners.remove(listener);
	}
}
