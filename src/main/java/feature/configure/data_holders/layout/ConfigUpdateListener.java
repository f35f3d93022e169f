/*
 * Forwards each configuration-update notification to the layout panel's onConfigUpdated, adding no
 * logic of its own.
 */
package feature.configure.data_holders.layout;

import trader.configuration.ConfigurationListener;

import jclient.popup.LayoutConfigPanel;

class ConfigUpdateListener implements ConfigurationListener {
	public void onConfigUpdated() {
		host.onConfigUpdated();
	}

	ConfigUpdateListener(LayoutConfigPanel layoutConfigPanel) {
		super();
		host = layoutConfigPanel;
	}

	final LayoutConfigPanel host;


}
