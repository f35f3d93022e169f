package jclient.record;

import java.util.TimeZone;

import jccp.MarketDataType;

/**
 * Delegate implementation if underlying record source supports
 * fields marked by {@code Native} data.
 *
 */
class DelegatingRecord extends BaseMarketRecord
{


	/**
	 * Gets record with the native top of the book.
	 *
	 * @return record initialized with the top of the book
	 */
	private Quote getDelegate()
	{
		// The feed's top quote is fetched on every call, not cached, so each delegated getter sees
		// the current quote.
		return RecordHub.getFeed(manager).getTopQuote();
	}


	/**
	 * Checks if record source declares specific field as
	 * a native data field.
	 *
	 * @param type field type to check
	 *
	 * @return {@code true} if field has real data
	 */
	private boolean hasNativeData(SnapshotMarketData type)
	{
		return manager.hasData(MarketDataType.NATIVE_TOP, type);
	}

	/** Related records hub */
	final RecordHub manager;


	/**
	 * Constructs a delegating record instance.
	 *
	 * @param manager record hub owning this record
	 * @param t top of the book record
	 */
	public DelegatingRecord(RecordHub manager, NativeLastChangeRecord t)
	{
		// The hub is passed to the base class as the record's MarketContext, so delayed and name
		// lookups go through it.
		super(manager, t);
		this.manager = manager;
	}


	@Override
	public double getClosePrice()
	{
		// Close, flags, crossed, close text and expired all depend on native last price. Volume
		// price and name depend on native market price, and formatLastTime depends on native last
		// timestamp.
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_PRICE)
			? getDelegate().getClosePrice() : super.getClosePrice();
	}


	@Override
	public long getFlags()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_PRICE) ? getDelegate().getFlags() : super.getFlags();
	}


	@Override
	public double getVolumePrice()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_MARKET_PRICE)
			? getDelegate().getVolumePrice() : super.getVolumePrice();
	}


	@Override
	public boolean isCrossed()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_PRICE)
			? getDelegate().isCrossed() : super.isCrossed();
	}


	@Override
	public String getCloseText()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_PRICE)
			? getDelegate().getCloseText() : super.getCloseText();
	}


	@Override
	public String getNameText()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_MARKET_PRICE)
			? getDelegate().getNameText() : super.getNameText();
	}


	@Override
	public boolean isExpired()
	{
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_PRICE)
			? getDelegate().isExpired() : super.isExpired();
	}


	@Override
	public String formatTime(TimeZone timeZone)
	{
		return hasNativeData(SnapshotMarketData.NATIVE_LAST_TIMESTAMP)
			? getDelegate().formatTime(timeZone) : super.formatTime(timeZone);
	}
}
