/*
 * Visitor that unsubscribes each visited quote record from the market data types the hub lists,
 * one setSubscribed call per type.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.QuoteRecord;

import jutils.Visitor;

class MarketDataTypeSubscriber implements Visitor {

	final RecordHub owner;
	
	MarketDataTypeSubscriber(RecordHub owner) {
		this.owner = owner;
	}
	
	public void visit(QuoteRecord rec) {
		for (MarketDataType type : RecordHub.marketDataTypes()) {
			rec.setSubscribed(false, type, true);
			
			// With MarketRecord.FLAG set, the loop stops after dropping only the first listed
			// type.
			if (MarketRecord.FLAG) {
				break;
			}
		}
	}
	
	@Override
	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}
