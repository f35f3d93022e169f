package jclient.record;

import trader.configuration.ConfigurationListener;

/**
 * A configuration notification queued after the last net pricing listener left.
 */
class ConfigLaterRunnable extends ConfigChangeRunnable {
	ConfigLaterRunnable(NetPricingManager owner, ConfigurationListener listener) {
		super(owner, listener);
	}
}
