/*
 * Tick listener holding its owning CustomerMonitorStrategy; each strategy creates one.
 */
package scanner.monitor;

import jclient.TickListener;

class PmTickListener implements TickListener {

	final CustomerMonitorStrategy owner;

	PmTickListener(CustomerMonitorStrategy owner) {
		this.owner = owner;
	}
}
