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
	/** The book of a CBOE delta neutral combo. */
	public static final DisplayType CBOE_DN_DISPLAY_TYPE = new DisplayType(true, false);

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

	public boolean isCombo() {
		return this == CBOE_DN_DISPLAY_TYPE;
	}

	public boolean isEfpType() {
		return false;
	}

	/** The CBOE delta neutral book is for CBOE combos only; the others suit any contract. */
	public boolean isSupported(ErrorCodes client) {
		return client != null && (!isCombo() || client.isCboeCombo());
	}

	public BookView createBook(ErrorCodes client, KeepAlivePreference preference) {
		return new feature.market.StandardBookView(client, jclient.TopView.REGULAR, preference);
	}
}
