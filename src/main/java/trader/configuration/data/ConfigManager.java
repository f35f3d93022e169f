package trader.configuration.data;

import jclient.ClientApplication;

/**
 * The configurations of the program's windows.
 */
public class ConfigManager {

	private final TraderConfig traderConfig;

	public ConfigManager(ClientApplication app) {
		traderConfig = new TraderConfig(ConfigType.N);
		traderConfig.initialize(app);
	}

	/** The root configuration; the window configurations are reached from it. */
	public TraderConfig getTraderConfig() {
		return traderConfig;
	}
}
