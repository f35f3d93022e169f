package jclient;

public class FrameRefreshTask implements Runnable {
	public FrameRefreshTask() {
	}

	public FrameRefreshTask(ManagedFrame a0) {
	}

	public void run() {
	}
}
