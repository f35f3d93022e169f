/*
 * Visitor that drops the delayed-top market data subscription from each quote record it visits;
 * TopQuoteSubscriber runs it before subscribing to live top data.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.QuoteRecord;

import jutils.Visitor;

class DelayedTopSubscriber implements Visitor {
	final TopQuoteSubscriber owner;

	DelayedTopSubscriber(TopQuoteSubscriber owner) {
		this.owner = owner;
	}

	public void visit(QuoteRecord rec) {
		rec.setSubscribed(false, MarketDataType.DELAYED_TOP, true);			
	}
	
	public void visit(Object object) {
		visit((QuoteRecord)object);			
	}
}
