package jclient;

public class FrameConfigurationProvider {
	public FrameConfigurationProvider() {
	}

	public FrameConfigurationProvider(ManagedFrame a0) {
	}
}
