package feature.tape;

/**
 * Runnable that resizes the window of the given tape listener when run.
 */
class TapeRefreshTask implements Runnable {
	final TapeEventListener source;

	TapeRefreshTask(TapeEventListener source) {
		this.source = source;
	}

	@Override
	public void run() {
		TapeWindow.resizeOf(source.window);
	}
}
