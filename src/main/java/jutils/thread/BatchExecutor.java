package jutils.thread;

/**
 * Works off a batch of queued items: each item in turn, then one flush for the batch.
 */
public abstract class BatchExecutor {

	public abstract void execute(Object item);

	public abstract void flush();
}
