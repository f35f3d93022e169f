/*
 * Runnable that marks its loader inactive through TapeLoader.setActive when run.
 */
package feature.tape.navigation;

class TapeStopTask implements Runnable {
	final TapeLoader owner;

	TapeStopTask(TapeLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		TapeLoader.setActive(owner, false);
	}
}
