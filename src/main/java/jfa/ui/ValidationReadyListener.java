package jfa.ui;

import feature.welcome.ReadyListener;

import trader.configuration.data.AbstractConfiguration;

class ValidationReadyListener implements ReadyListener {
	final AdvisorValidationConfig config;
	
	ValidationReadyListener( AdvisorValidationConfig config) {
		this.config = config;
	}

	@Override
	public void onReady() {
		// The config passed in is not used. The callback only triggers check() on the client's R()
		// object.
		AbstractConfiguration.getClient().getAdvisorStartupCheck().R().check();
	}
}
