/*
 * Queue worker that passes each dequeued item to an ItemHandler, holding the given lock during the
 * call when one is set.
 */
package jutils.thread;

public class HandlerQueueThread extends QueuedWorkerThread {
	
	private final ItemHandler handler;

	public HandlerQueueThread(String name, Object lock, ItemHandler handler,
			ThreadGroup threadGroup) {
		super(name, threadGroup, lock);
		this.handler = handler;
	}

	public HandlerQueueThread(String name, Object lock, ItemHandler handler) {
		// Uses no explicit thread group.
		this(name, lock, handler, /*ThreadGroup=*/null);
	}
	
	@Override
	protected void process(Object item) throws Exception {
		handler.handle(item);
	}
}
