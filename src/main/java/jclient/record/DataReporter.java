package jclient.record;

/**
 * Takes reports of the values a quote feed wrote (symbol, data type, what, source, value).
 */
interface DataReporter {
	void report(String symbol, MarketDataHandler.DataType type, String what, String source, double value);
}
