package jclient;

public class FrameRefreshTask {
	public FrameRefreshTask() {
	}

	public FrameRefreshTask(ManagedFrame a0) {
	}
}
