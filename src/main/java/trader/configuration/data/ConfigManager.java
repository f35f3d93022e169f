package trader.configuration.data;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.ClientApplication;

import trader.configuration.ConfigurationListener;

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

	private final Map<String, List<ConfigurationListener>> listeners = new ConcurrentHashMap<String, List<ConfigurationListener>>();

	/** Listens to changes of the configuration of the name (e.g. "Time-Sales"). */
	public void addListener(String name, ConfigurationListener listener) {
		listeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<ConfigurationListener>()).add(listener);
	}

	public void removeListener(String name, ConfigurationListener listener) {
		List<ConfigurationListener> list = listeners.get(name);
		if (list != null) {
			list.remove(listener);
		}
	}

	/** Tells the listeners of the name that its configuration changed. */
	public void fireChanged(String name) {
		List<ConfigurationListener> list = listeners.get(name);
		if (list == null) {
			return;
		}
		for (ConfigurationListener listener : list) {
			listener.onConfigChanged();
		}
	}
}
