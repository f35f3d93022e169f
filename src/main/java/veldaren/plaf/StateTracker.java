package veldaren.plaf;

import jclient.ManagedFrame;

public class StateTracker {
	public StateTracker() {
	}

	public StateTracker(ManagedFrame a0) {
	}
}
