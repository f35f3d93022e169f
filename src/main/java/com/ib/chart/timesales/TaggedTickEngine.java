package com.ib.chart.timesales;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.MarketDataConsumer;

import torlerel.IndexCapability;

/**
 * The live trades of an index: each carries the code of how the server gets the index's value
 * (exchange, calculated or both), 0 while the server has sent none.
 */
public class TaggedTickEngine extends PlainTickEngine {
	public TaggedTickEngine(TickSink series, ErrorCodes contract, MarketDataConsumer consumer) {
		super(series, contract, consumer);
	}

	protected int getCode() {
		IndexCapability capability = ClientApplication.getInstance().getServices().getTickCapabilities().getIndexCapability(getContract());
		return capability == null ? 0 : capability.code();
	}
}
