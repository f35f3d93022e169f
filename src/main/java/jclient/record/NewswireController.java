/*
 * Swallows market data updates: each price, size, exchange and count setter listed here is
 * overridden with an empty body, so values pushed into an instance never reach the inherited
 * record state.
 */
package jclient.record;

/** Record that ignores all updates */
public class NewswireController extends MarketDataRecord {
	@Override
	public void setBidPrice( double d) {
	}
	@Override
	public void setAskPrice( double d) {
	}
	@Override
	public void setLastPrice( double d) {
	}
	@Override
	public void setHighPrice( double d) {
	}
	@Override
	public void setLowPrice( double d) {
	}
	@Override
	public void setOpenPrice( double d) {
	}
	@Override
	public void setClosePrice( double d) {
	}
	@Override
	public void setMarkPrice( double d) {
	}
	@Override
	public void setBidSize( int d) {
	}
	@Override
	public void setAskSize( int d) {
	}
	@Override
	public void setLastSize( int d) {
	}
	@Override
	public void setVolume( int d) {
	}
	@Override
	public void setTickCount( int d) {
	}
	public void setTradeCount( int d) {
	}
	@Override
	public void setBidExchange( int d) {
	}
	@Override
	public void setAskExchange( int d) {
	}
	@Override
	public void setMidPrice( double d) {
	}
	/**
	 * clear is also empty, so clearing leaves the record as it was.
	 */
	@Override
	public void clear() {
	}
}
