/*
 * Mutable holder of bid, ask and last prices plus bid and ask sizes, with a reset operation.
 */
package jclient.record;

public interface PriceQuoteStore {

	double getBidPrice();
	double getAskPrice();
	double getLastPrice();
	
	int getBidSize();
	int getAskSize();
	
	void setBidPrice(final double px);
	void setAskPrice(final double px);
	void setLastPrice(final double px);

	void setBidSize(final int size);
	void setAskSize(final int size);
	
	void reset();
}
