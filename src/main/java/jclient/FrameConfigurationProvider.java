package jclient;

import belvalio.IWindowConfigurationProvider;

public class FrameConfigurationProvider implements IWindowConfigurationProvider {
	public FrameConfigurationProvider() {
	}

	public FrameConfigurationProvider(ManagedFrame a0) {
	}
}
