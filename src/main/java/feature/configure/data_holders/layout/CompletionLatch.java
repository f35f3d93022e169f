package feature.configure.data_holders.layout;

/**
 * Counts the transitions of one change that have not finished yet.
 */
class CompletionLatch {
	private int pending;

	synchronized void register() {
		pending++;
	}

	synchronized void finished() {
		if (pending > 0)
			pending--;
	}

	/** True once every registered transition has finished. */
	synchronized boolean isComplete() {
		return pending == 0;
	}
}
