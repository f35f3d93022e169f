package veldaren.plaf;

import jclient.ManagedFrame;

public class ResizeTracker {
	public ResizeTracker() {
	}

	public ResizeTracker(ManagedFrame a0) {
	}
}
