package jclient.record;

import jccp.MarketDataType;

/**
 * Case numbers of the market data types for the switches of this package: TOP is 2, FROZEN_TOP
 * is 7, every other type 0.
 */
final class SwitchMaps {
	static final int[] marketDataType = new int[MarketDataType.values().length];

	static {
		marketDataType[MarketDataType.TOP.ordinal()] = 2;
		marketDataType[MarketDataType.FROZEN_TOP.ordinal()] = 7;
	}

	private SwitchMaps() {
	}
}
