/*
 * Visitor that applies a market data type to each quote record. It calls applyPrimaryType or
 * applySecondaryType by the type's mapped case and logs an error for any other type.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.QuoteRecord;

import jutils.Logger;
import jutils.Visitor;

class TypeSpecificUpdater implements Visitor {
	final MarketDataType type;
	final RecordValueReader owner;

	TypeSpecificUpdater(RecordValueReader owner, MarketDataType type) {
		this.owner = owner;
		this.type = type;
	}

	public void visit(QuoteRecord rec) {
		boolean flag = MarketRecord.FLAG;
		
		switch (SwitchMaps.marketDataType[type.ordinal()]) {
		case 2:
			rec.applyPrimaryType();
			
			// Each case returns after its call; with MarketRecord.FLAG set, control falls through
			// to the next case and on to the error log.
			if (!flag) {
				return;
			}	
			
		case 7:
			rec.applySecondaryType();
			
			if (!flag) {
				return;
			}	
			
		default:
			Logger.error("Unexpected type:" + type);
			break;
		}				
	}
	
	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}
