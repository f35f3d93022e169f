package jclient;

public class FrameComponentListener {
	public FrameComponentListener() {
	}

	public FrameComponentListener(ManagedFrame a0) {
	}
}
