package jclient.record;

/**
 * The prices and sizes of one quote, as the quote formatter reads them.
 */
public interface QuoteSource {
	double getLastPrice();

	double getClosePrice();

	double getBidPrice();

	double getAskPrice();

	double getOpenPrice();

	double getVolume();

	int getBidSize();

	int getAskSize();

	int getLastSize();
}
