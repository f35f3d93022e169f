package jclient.record;

/**
 * The refresh the net pricing manager schedules: tells its listeners.
 */
class RefreshRunnable extends RefreshNetTopTask {
	RefreshRunnable(NetPricingManager owner) {
		super(owner);
	}
}
