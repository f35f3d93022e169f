/*
 * Action that sets the stored quantity on each record it runs against; the owner is stored but
 * never read.
 */
package jclient.record;

import jclient.MarketRecord;

import jutils.Action;

class QuantityUpdater implements Action<MarketRecord> {
	final double quantity;
	final RecordFieldUpdater owner;

	QuantityUpdater(RecordFieldUpdater owner, double quantity) {
		this.owner = owner;
		this.quantity = quantity;
	}

	public void execute(MarketRecord record) { 
		record.setQuantity(quantity);
	}
}
