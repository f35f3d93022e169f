/*
 * A timer task that, when run, hands its owner to ScheduledTaskOwner.runScheduled.
 */
package jutils;

import java.util.TimerTask;

class ScheduledTask extends TimerTask {

	final ScheduledTaskOwner target;

	ScheduledTask( ScheduledTaskOwner t) {
		super(); target = t; 
	}

	public void run() {
		ScheduledTaskOwner.runScheduled( target);
	}
}
