package jclient;

public class FrameWindowListener {
	public FrameWindowListener() {
	}

	public FrameWindowListener(ManagedFrame a0) {
	}
}
