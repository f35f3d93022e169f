package jclient;

/** Finishes a frame's disposal: the disposed frame stops being the current one. */
public class DisposeTask implements Runnable {
	private ManagedFrame frame;

	public DisposeTask() {
	}

	public DisposeTask(ManagedFrame a0) {
		frame = a0;
	}

	public void run() {
		frame.clearCurrent();
	}
}
