/*
 * Implements FinishFiltersTask as an inert quote: each getter returns a fixed placeholder and each
 * setter drops its argument, so it can stand where a live quote is expected. Prices read
 * Double.MAX_VALUE, while sizes, counts, volumes and times read zero. Flags read false, the tick
 * direction and exchange indexes -1, and market rules and text null. The only object it hands out
 * is one MarketDataRecord shared by all instances.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.TopView;
import jclient.VolumeFormatType;

import jmarketrules.MarketRules;

/** Empty implementation that reports no values and ignores updates */
public class ShowFiltersTransition implements FinishFiltersTask {
	/**
	 * Created once at class load and returned by every instance's getRecord, so a change made to
	 * it through one caller is seen by all.
	 */
	private final static MarketDataRecord record = new MarketDataRecord();

	public MarketDataRecord getRecord() { return record; }
	/**
	 * No market rules are attached, so callers receive null here.
	 */
	public MarketRules getMarketRules() { return null; }
	/**
	 * Double.MAX_VALUE stands for an absent price; the matching validity flags such as isBidValid
	 * return false, so code that checks them never treats these prices as real.
	 */
	public double getBid() { return Double.MAX_VALUE; }
	public double getAsk() { return Double.MAX_VALUE; }
	public double getLast() { return Double.MAX_VALUE; }
	public double getHigh() { return Double.MAX_VALUE; }
	public double getLow() { return Double.MAX_VALUE; }
	public double getOpen() { return Double.MAX_VALUE; }
	public double getClose() { return Double.MAX_VALUE; }
	public double getPriorClose() { return Double.MAX_VALUE; }
	public double getMark() { return Double.MAX_VALUE; }
	public int getLastSize() { return 0; }
	public long getVolume() { return 0L; }
	public long getAverageVolume() { return 0L; }
	public boolean isBidValid() { return false; }
	public boolean isAskValid() { return false; }
	public boolean isLastValid() { return false; }
	public boolean isHighValid() { return false; }
	public boolean isLowValid() { return false; }
	/**
	 * -1 is used for tick direction and for the exchange indexes below, unlike sizes and counts,
	 * which read zero.
	 */
	public int getLastTickDirection() { return -1; }
	public boolean isCloseValid() { return false; }
	public boolean isHalted() { return false; }
	public boolean isDelayed() { return false; }
	public boolean isFrozen() { return false; }
	public boolean isSnapshot() { return false; }
	public boolean hasBidSize() { return false; }
	public boolean hasAskSize() { return false; }
	public boolean hasLastSize() { return false; }
	public boolean hasVolume() { return false; }
	public boolean hasOpenInterest() { return false; }
	public boolean hasImpliedVolatility() { return false; }
	public boolean hasHistoricalVolatility() { return false; }
	public boolean hasDividends() { return false; }
	public boolean isShortable() { return false; }
	public boolean isRegulatorySnapshot() { return false; }
	public boolean hasOptionVolume() { return false; }
	public boolean hasAuctionData() { return false; }
	public boolean hasNews() { return false; }
	public boolean hasRealtimeVolume() { return false; }
	public double getYearHigh() { return Double.MAX_VALUE; }
	public double getYearLow() { return Double.MAX_VALUE; }
	public double getDividendYield() { return Double.MAX_VALUE; }
	public int getBidSize() { return 0; }
	public int getAskSize() { return 0; }
	public int getTickCount() { return 0; }
	public boolean hasTicks() { return false; }
	public int getBidExchangeIndex() { return -1; }
	public int getAskExchangeIndex() { return -1; }
	public double getVwap() { return Double.MAX_VALUE; }
	public double getMidpoint() { return Double.MAX_VALUE; }
	public double getSpread() { return Double.MAX_VALUE; }
	/**
	 * Exchange names and all formatted or text values come back as null, not as empty strings.
	 */
	public String getBidExchange() { return null; }
	public String getAskExchange() { return null; }
	public String formatVolume( VolumeFormatType t) { return null; }
	public String formatAverageVolume( VolumeFormatType t) { return null; }
	public String getBidText() { return null; }
	public String getAskText() { return null; }
	public String getLastText() { return null; }
	public String getHighText() { return null; }
	public String getLowText() { return null; }
	public String getOpenText() { return null; }
	public String getCloseText() { return null; }
	public String getChangeText() { return null; }
	public String getMarkText() { return null; }
	public String getVwapText() { return null; }
	public String getMidpointText() { return null; }
	public long getLastTime() { return 0L; }
	public String formatTime( TimeZone t) { return null; }
	public String formatChange( ChangeMode c) { return null; }
	public String formatBidChange( ChangeMode c) { return null; }
	public String formatAskChange( ChangeMode c) { return null; }
	public String getStatusText() { return null; }
	/**
	 * From here on the setters accept and drop their arguments, so nothing written to this object
	 * is ever read back by the getters above.
	 */
	public void setBid( double d) { }
	public void setAsk( double d) { }
	public void setLast( double d) { }
	public void setClose( double d) { }
	@Override
	public void setLastSize( int d) { }
	@Override
	public void setMidpoint( double d) { }
	@Override
	public void setBidSize( int d) { }
	@Override
	public void setTickTime( long t, boolean c, boolean f) { }
	@Override
	public void setSizeIndex( int c) { }
	@Override
	public void setVolume( int c) { }
	@Override
	public void setTickCount( int t) { }
	@Override
	public void setTopView( int c, TopView v) { }
}
