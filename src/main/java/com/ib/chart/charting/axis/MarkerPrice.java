package com.ib.chart.charting.axis;

import jclient.Contract;
import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.record.KeepAlivePreference;

/**
 * The price a chart marker stands at: the contract's last price or the middle of its bid and ask;
 * Double.MAX_VALUE when the contract has none.
 */
public enum MarkerPrice
{
	LAST,
	MID;

	public double getPrice( Contract contract, KeepAlivePreference preference)
	{
		if ( !( contract instanceof ErrorCodes ) || Contract.isEmpty( contract) )
			return Double.MAX_VALUE;
		MarketData data = ( (ErrorCodes) contract).getMarketData();
		if ( data == null )
			return Double.MAX_VALUE;
		if ( this == LAST )
			return data.hasLast() ? data.getLast() : Double.MAX_VALUE;
		return data.hasBid() && data.hasAsk() ? data.getMidpoint() : Double.MAX_VALUE;
	}
}
