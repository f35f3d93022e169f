package belvalio;

import feature.market.BookView;
import jclient.record.KeepAlivePreference;

import jclient.ErrorCodes;

/**
 * How a quote page displays its contracts: whether spread columns are shown and whether the page's
 * own display settings are switched on (getSettings gives the settings, which are this type).
 */
public class DisplayType {
	public static final DisplayType DEFAULT = new DisplayType(false, false);
	public static final DisplayType SPREAD = new DisplayType(true, false);

	private final boolean spread;
	private final boolean enabled;

	public DisplayType(boolean spread, boolean enabled) {
		this.spread = spread;
		this.enabled = enabled;
	}

	public boolean hasSpread() {
		return spread;
	}

	public DisplayType getSettings() {
		return this;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
