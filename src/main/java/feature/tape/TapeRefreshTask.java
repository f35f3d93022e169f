/*
 * Runnable that, when run, passes the listener's window to TapeWindow.resizeWindowOf.
 */
package feature.tape;

class TapeRefreshTask implements Runnable {
	final TapeWindowEventListener source;

	TapeRefreshTask(TapeWindowEventListener source) {
		this.source = source;
	}

	@Override
	public void run() {
		TapeWindow.resizeWindowOf(source.window);
	}
}
