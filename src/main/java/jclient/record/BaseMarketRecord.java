/*
 * Implements the Quote interface mostly with fixed answers: most prices are Double.MAX_VALUE, most
 * counts are 0 or -1, most texts are null and most flags are false. A few answers come from the
 * wrapped NativeLastChangeRecord: market rules, close price and text, last time, and the crossed,
 * limited, expired and stale flags. The delayed flag and the display name come from the
 * MarketContext. Volume and theoretical prices are computed by PriceRules from this record itself.
 * Subclasses override single getters and can reach the native record through getSource.
 */
package jclient.record;

import java.util.TimeZone;

import jclient.MarketContext;
import jclient.VolumeFormatType;
import jutils.MarketCalendar;
import trader.common.PriceRules;

/**
 * Base implementation of a market data record.
 * Provides default implementations for {@link Quote} interface methods,
 * a few of which delegate to a {@link NativeLastChangeRecord}.
 */
public class BaseMarketRecord implements Quote
{
	/** Back-reference to the market context */
	private final MarketContext context;
	
	/** Underlying native record containing the raw data fields */
	private final NativeLastChangeRecord data;
	

	@Override
	public jmarketrules.MarketRules getMarketRules()
	{
		return data.getMarketRules();
	}

	/**
	 * Returns the underlying native record.
	 *
	 * @return the native last change record
	 */
	protected NativeLastChangeRecord getSource()
	{
		return data;
	}

	/**
	 * Constructs a BaseMarketRecord with the given context and data source.
	 *
	 * @param context the market context to which this record belongs
	 * @param data the native record containing market data
	 */
	public BaseMarketRecord(MarketContext context, NativeLastChangeRecord data)
	{
		// Neither reference is checked here. A null context only fails later, in isDelayed or
		// getNameText, and a null data fails in the getters that read the native record.
		this.context = context;
		this.data = data;
	}

	@Override
	public double getLastPrice()
	{
		// Double.MAX_VALUE is the fixed price this class returns for every price getter that has
		// no native or computed source.
		return Double.MAX_VALUE;
	}

	@Override
	public double getOpenPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getClosePrice()
	{
		return data.getClosePrice();
	}

	@Override
	public long getFlags()
	{
		return data.getLastTime();
	}

	@Override
	public double getHighPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getLowPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getBidPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getAskPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getSettlePrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getVolumePrice()
	{
		// This record is passed as itself, so a subclass that overrides the getters PriceRules
		// reads also changes this result without overriding this method.
		return PriceRules.volumePrice(this);
	}

	@Override
	public int getDecimals()
	{
		return 0;
	}

	@Override
	public long getTimestamp()
	{
		return 0;
	}

	@Override
	public long getSequence()
	{
		return 0;
	}

	@Override
	public int getDepthLimit()
	{
		return 0;
	}

	@Override
	public int getLevels()
	{
		return 0;
	}

	@Override
	public int getSideCount()
	{
		return 0;
	}

	@Override
	public boolean isConnected()
	{
		// The connected flag is fixed at true, while every subscription flag below is fixed at
		// false.
		return true;
	}

	@Override
	public int getStatus()
	{
		return -1;
	}

	@Override
	public int getSourceId()
	{
		return -1;
	}

	@Override
	public String getText()
	{
		return null;
	}

	@Override
	public String getLabel()
	{
		return null;
	}

	@Override
	public double getMinTick()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getMaxTick()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getLotSize()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public boolean isSubscribed()
	{
		return false;
	}

	@Override
	public boolean isDelayed()
	{
		// The whole chain is read again on each call, so a change to the session settings shows up
		// at once. None of the three objects may be null.
		return context.getSession().getSettings().isDelayedData();
	}

	@Override
	public boolean isHidden()
	{
		return false;
	}

	@Override
	public boolean isSnapshot()
	{
		return false;
	}

	@Override
	public boolean isLocked()
	{
		return false;
	}

	@Override
	public boolean isClosed()
	{
		return false;
	}

	@Override
	public boolean isSubscribedFull()
	{
		return false;
	}

	@Override
	public boolean isSubscribedTop()
	{
		return false;
	}

	@Override
	public boolean isCrossed()
	{
		return data.isCrossed();
	}

	@Override
	public boolean isLimited()
	{
		// This getter reads the native record through getSource, while the others read the field
		// directly. A subclass that overrides getSource changes only this answer.
		return getSource().isLimited();
	}

	@Override
	public boolean isPending()
	{
		return false;
	}

	@Override
	public boolean isReady()
	{
		return false;
	}

	@Override
	public double getSpread()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getAvgPrice()
	{
		return Double.MAX_VALUE;
	}

	@Override
	public double getTheoPrice()
	{
		// As with the volume price, the result depends on whatever getters this instance, or a
		// subclass, exposes to PriceRules.
		return PriceRules.theoPrice(this);
	}

	@Override
	public String getPriceText()
	{
		return null;
	}

	@Override
	public String getBidText()
	{
		return null;
	}

	@Override
	public String getAskText()
	{
		return null;
	}

	@Override
	public String getLastText()
	{
		return null;
	}

	@Override
	public String getOpenText()
	{
		return null;
	}

	@Override
	public String getCloseText()
	{
		return data.getCloseText();
	}

	@Override
	public String getHighText()
	{
		return null;
	}

	@Override
	public String getLowText()
	{
		return null;
	}

	@Override
	public String getVolumeText()
	{
		return null;
	}

	@Override
	public String getTurnoverText()
	{
		return null;
	}

	@Override
	public String getNameText()
	{
		// The name comes from the context, not the native record, so records that share a context
		// show the same name.
		return context.getDisplayName();
	}

	@Override
	public String getDisplayFlag()
	{
		return null;
	}

	@Override
	public String formatVolume(VolumeFormatType type)
	{
		return null;
	}

	@Override
	public String formatVolumeShort(VolumeFormatType type)
	{
		return null;
	}

	@Override
	public String formatChange(ChangeMode mode)
	{
		return null;
	}

	@Override
	public String formatChangeSigned(ChangeMode mode)
	{
		return null;
	}

	@Override
	public String formatChangePercent(ChangeMode mode)
	{
		return null;
	}

	@Override
	public MarketDataRecord getRecord()
	{
		return null;
	}

	@Override
	public boolean isActive()
	{
		return false;
	}

	@Override
	public int getSizeCount()
	{
		return -1;
	}

	@Override
	public boolean isExpired()
	{
		return data.isExpired();
	}

	@Override
	public boolean isTradable()
	{
		return false;
	}

	@Override
	public boolean isHalted()
	{
		return false;
	}

	@Override
	public boolean isStale()
	{
		return data.isStale();
	}

	@Override
	public boolean isFrozen()
	{
		return false;
	}

	@Override
	public boolean isMarketOpen()
	{
		return false;
	}

	@Override
	public boolean isPreMarket()
	{
		return false;
	}

	@Override
	public boolean isPostMarket()
	{
		return false;
	}

	@Override
	public boolean isAuction()
	{
		return false;
	}

	@Override
	public boolean isSuspended()
	{
		return false;
	}

	@Override
	public boolean isAvailable()
	{
		return false;
	}

	/**
	 * Formats the last time of the native record in the given zone.
	 *
	 * @param zone time zone to format in
	 * @return formatted time, or {@code null} if no time is known
	 */
	@Override
	public String formatTime(TimeZone zone)
	{
		// Only a positive last time is formatted. For example, a last time of 0 or -5 gives null
		// instead of a formatted time. The native getter is called twice, once for the test and
		// once for the formatting.
		return BaseMarketRecord.this.data.getLastTime() > 0 ? MarketCalendar.formatTime(
			BaseMarketRecord.this.data.getLastTime(), zone) : null;
	}
}
