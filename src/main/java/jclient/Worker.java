package jclient;

/** Work handed to another thread: execute runs it there. */
public class Worker {
	private final Runnable task;

	public Worker(Runnable task) {
		this.task = task;
	}

	public void execute() {
		task.run();
	}
}
