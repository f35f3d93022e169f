package jclient;

public class DisposeTask {
	public DisposeTask() {
	}

	public DisposeTask(ManagedFrame a0) {
	}
}
