package jclient.record;

import trader.configuration.ConfigurationListener;

/**
 * Delivers a configuration change to a listener, later on the event thread.
 */
class ConfigChangeRunnable implements Runnable {
	final NetPricingManager owner;
	final ConfigurationListener listener;

	ConfigChangeRunnable(NetPricingManager owner, ConfigurationListener listener) {
		this.owner = owner;
		this.listener = listener;
	}

	public void run() {
		listener.onConfigurationChanged();
	}
}
