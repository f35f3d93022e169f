/*
 * Mutable holder of a tape query's active and paused flags and its start and end times. Setters
 * store values without checks; the flags start false and the times start at 0.
 */
package feature.tape.navigation;

class TapeQueryFlags {
	private boolean active;
	private boolean paused;
	private long startTime;
	private long endTime;

	public boolean getActive() {
		return active;
	}

	public boolean getPaused() {
		return paused;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public TapeQueryFlags() {}
}
