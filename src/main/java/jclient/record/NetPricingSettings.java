package jclient.record;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The net pricing part of the configuration: whether net pricing is on, whether the setting changed
 * since it was last applied (dirty), and the symbols recently subscribed with it.
 */
public class NetPricingSettings {
	private volatile boolean netPricingOn;
	private volatile boolean dirty;
	private final Set<String> recentSymbols = new LinkedHashSet<String>();

	public boolean isNetPricingOn() {
		return netPricingOn;
	}

	/** Switching changes the value and marks the setting dirty. */
	public void setNetPricingOn(boolean on) {
		if (on != netPricingOn) {
			netPricingOn = on;
			dirty = true;
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public Set<String> recentSymbols() {
		return recentSymbols;
	}
}
