package jclient;

public class DisposeTask implements Runnable {
	public DisposeTask() {
	}

	public DisposeTask(ManagedFrame a0) {
	}

	public void run() {
	}
}
