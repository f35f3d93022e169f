package iserver;

import jclient.ManagedFrame;

public class Instance {
	public boolean isMarketDataLogging() {
		return false;
	}

	public <R> R setVisible(ManagedFrame a0, boolean a1) {
		return null;
	}

	public <R> R toFront(ManagedFrame a0) {
		return null;
	}
}
