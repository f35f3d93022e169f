/*
 * Market data subscription of type TOP for a TopQuote, with allowsPartialUpdate returning false;
 * the error codes and active flag pass to the parent.
 */
package jclient.record;

import jccp.MarketDataType;

import jclient.ErrorCodes;
import jclient.MarketDataSubscription;

import rallero.TopQuote;

class TopQuoteRecord extends MarketDataSubscription {

	@Override
	public boolean allowsPartialUpdate() {
		return false;
	}

	public TopQuoteRecord(ErrorCodes errorc, TopQuote md, boolean active) 
	{
		super(errorc, MarketDataType.TOP, md, active, '2');
	}
}
