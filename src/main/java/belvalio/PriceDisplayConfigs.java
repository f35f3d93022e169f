package belvalio;

import feature.fx.PriceDisplayConfig;

public class PriceDisplayConfigs {
	public PriceDisplayConfig getFor(Object a0, boolean a1) {
		return null;
	}

	public void save() {
	}
}
