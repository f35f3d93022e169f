package feature.configure.panels.custom;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JButton;

import rallero.MarketDataSettings;

/**
 * The settings being edited in the settings dialogs, and the Apply button of each dialog.
 */
class ConfigureDataHost {
	private static final ConfigureDataHost INSTANCE = new ConfigureDataHost();
	private static final Map<Object, JButton> APPLY = new WeakHashMap<Object, JButton>();

	private final Configuration configuration = new Configuration();

	/** The edited configuration: where each kind of market data comes from. */
	static class Configuration {
		private final MarketDataSettings marketData = new MarketDataSettings();

		MarketDataSettings getMarketDataSettings() {
			return marketData;
		}
	}

	static ConfigureDataHost getInstance() {
		return INSTANCE;
	}

	Configuration getConfiguration() {
		return configuration;
	}

	static synchronized void setApplyButton(Object host, JButton button) {
		APPLY.put(host, button);
	}

	/** The host's Apply button; a host without one gets a button of its own that nothing shows. */
	static synchronized JButton applyButton(Object host) {
		JButton button = APPLY.get(host);
		if (button == null) {
			button = new JButton("Apply");
			APPLY.put(host, button);
		}
		return button;
	}
}
