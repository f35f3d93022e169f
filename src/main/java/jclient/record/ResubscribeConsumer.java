package jclient.record;

import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Takes a contract back after its net-top subscription was dropped and asks for its data again.
 */
class ResubscribeConsumer implements MarketDataConsumer {
	final ResubscribeNetTopTask owner;

	ResubscribeConsumer(ResubscribeNetTopTask owner) {
		this.owner = owner;
	}

	public void a(ErrorCodes contract) {
		Logger.info("Reset data subscription - resubscribe: " + contract.description());
		contract.requests().refresh();
	}
}
