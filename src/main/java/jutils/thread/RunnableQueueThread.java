/*
 * Queue worker whose items are Runnables, each run in turn on the worker thread. execute is the
 * hook for changing how an item runs. A missing group or lock defaults to null.
 */
package jutils.thread;

public class RunnableQueueThread extends QueuedWorkerThread {

	public RunnableQueueThread(String name) {
		this(null, name, null);
	}

	public RunnableQueueThread(ThreadGroup group, String name) {
		this(group, name, null);
	}

	public RunnableQueueThread(String name, Object lock) {
		this(null, name, lock);
	}

	public RunnableQueueThread(ThreadGroup group, String name, Object lock) {
		super(name, group, lock);
	}

	protected void execute(Runnable item) throws Exception {
		item.run();
	}

	@Override
	protected void process(Object item) throws Exception {
		// An item that is not a Runnable throws ClassCastException, which the base loop logs
		// before it moves on.
		execute((Runnable) item);
	}


}
