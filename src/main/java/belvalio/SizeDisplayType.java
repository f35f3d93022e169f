package belvalio;


import jclient.ErrorCodes;

/**
 * How sizes are shown: plain, in FX thousands and millions, or for combos and spreads.
 */
public enum SizeDisplayType {
	PLAIN(false, false),
	FX_MK_MODE(false, false),
	COMBO(true, false),
	SPREAD(true, true);

	private final boolean combo;
	private final boolean spread;

	SizeDisplayType(boolean combo, boolean spread) {
		this.combo = combo;
		this.spread = spread;
	}

	public boolean isCombo() {
		return combo;
	}

	public boolean isSpread() {
		return spread;
	}

	public feature.market.DisplayView createDisplay(ErrorCodes client, jclient.record.KeepAlivePreference preference) {
		return new feature.market.StandardDisplayView(client, jclient.TopView.REGULAR, preference, this);
	}

	public boolean isSupported(ErrorCodes client) {
		return client != null;
	}
}
