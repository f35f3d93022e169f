package iserver;

import jclient.ManagedFrame;

public class Instance {
	public boolean isMarketDataLogging() {
		return false;
	}

	/** Shows or hides the frame. */
	public <R> R setVisible(ManagedFrame a0, boolean a1) {
		a0.setVisibleDirect(a1);
		return null;
	}

	/** Brings the frame to the front unless it is blocked from it. */
	public <R> R toFront(ManagedFrame a0) {
		a0.bringToFront();
		return null;
	}
}
