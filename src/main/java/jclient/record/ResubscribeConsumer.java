package jclient.record;

/**
 * Takes a contract back after its net-top subscription was dropped: the data callback of its task
 * queues the reset that subscribes it again.
 */
class ResubscribeConsumer extends DataCallback {
	ResubscribeConsumer(ResubscribeNetTopTask owner) {
		super(owner);
	}
}
