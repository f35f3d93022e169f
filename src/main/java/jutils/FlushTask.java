package jutils;

import java.util.TimerTask;

/** Flushes the owner when this timer task runs */
class FlushTask extends TimerTask {
	final UpdateBuffer owner;
	
	FlushTask(UpdateBuffer owner) {
		this.owner = owner;
	}
	
	public void run() {
		// Delegates to the static flush, so each run flushes the owner's buffer.
		UpdateBuffer.flush(owner);
	}	
}
