package jfix;

import jclient.MarketData;

/**
 * What has a current price: the market data it is quoted with.
 */
public interface PriceSource {
	MarketData getMarketData();
}
