package belvalio;

import feature.fx.PriceDisplayConfig;
import jclient.ClientApplication;

public class PriceDisplayConfigs {
	private final java.util.Map<Object, PriceDisplayConfig> configs = new java.util.HashMap<Object, PriceDisplayConfig>();

	/** The display configuration of the key; with create, a new one is kept when there is none. */
	public synchronized PriceDisplayConfig getFor(Object key, boolean create) {
		PriceDisplayConfig config = configs.get(key);
		if (config == null && create) {
			config = new PriceDisplayConfig(key);
			configs.put(key, config);
		}
		return config;
	}

	/** Writes the settings the configurations are kept with to the user's settings file. */
	public void save() {
		ClientApplication app = ClientApplication.getInstance();
		if (app == null) {
			return;
		}
		try {
			app.getSettings().save(Settings.valuesFile(app));
		} catch (java.io.IOException e) {
			jutils.Logger.log(e);
		}
	}
}
