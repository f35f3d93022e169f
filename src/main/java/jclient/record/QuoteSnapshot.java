package jclient.record;

/** Raw data holder */
public class QuoteSnapshot implements PriceQuoteStore
{
	/** Unvalued flag for size */
	private static final int UNSET = -1;
	

	/**
	 * Returns current bid price.
	 * 
	 * @return bid price
	 */
	public double getBidPrice()
	{
		return bidPrice;
	}


	/**
	 * Returns current ask price.
	 * 
	 * @return ask price
	 */
	public double getAskPrice()
	{
		return askPrice;
	}


	/**
	 * Returns current last price.
	 * 
	 * @return last price
	 */
	public double getLastPrice()
	{
		return lastPrice;
	}


	/**
	 * Returns current bid size.
	 * 
	 * @return bid size
	 */
	public int getBidSize()
	{
		return bidSize;
	}


	/**
	 * Returns current ask size.
	 * 
	 * @return ask size
	 */
	public int getAskSize()
	{
		return askSize;
	}


	/**
	 * Updates current bid price.
	 * 
	 * @param bidPrice bid price
	 */
	public void setBidPrice(double bidPrice)
	{
		// Price setters only store the value. Unlike the size setters, they do not notify the
		// book.
		this.bidPrice = bidPrice;
	}


	/**
	 * Updates current ask price.
	 * 
	 * @param askPrice ask price
	 */
	public void setAskPrice(double askPrice)
	{
		this.askPrice = askPrice;
	}


	/**
	 * Updates current last price.
	 * 
	 * @param lastPrice last price
	 */
	public void setLastPrice(double lastPrice)
	{
		this.lastPrice = lastPrice;
	}


	public QuoteSnapshot(SnapshotMarketDataListener book)
	{
		this.book = book;
	}


	/**
	 * Sets bid size and notifies the book of the change.
	 *
	 * @param size bid size
	 */
	public void setBidSize(int size)
	{
		// The old size is read from the book before the field changes, so notifyChange receives
		// the previous value.
		int oldSize = book.extractInt(SnapshotMarketData.BID_SIZE, KeepAlivePreference.AS_IS);
		this.bidSize = size;
		book.setInt(SnapshotMarketData.BID_SIZE, oldSize, true);
	}


	/**
	 * Sets ask size and notifies the book of the change.
	 * The size is negated when the book's previous state is negative.
	 *
	 * @param size argument
	 */
	public void setAskSize(int size)
	{
		int oldSize = book.extractInt(SnapshotMarketData.ASK_SIZE, KeepAlivePreference.AS_IS);
		// The stored sign follows the book's previous ask state. With an old state of -5, a size
		// of 3 is stored as -3; with 0 or a positive state it stays 3.
		size = oldSize < 0 ? -size : size;
		this.askSize = size;
		book.setInt(SnapshotMarketData.ASK_SIZE, oldSize, true);
	}


	/** Resets bid and ask sizes to the unset value. */
	public void reset()
	{
		// Resetting goes through the setters so the book is notified for both sides. If the
		// previous ask state is negative, the stored ask becomes 1, not -1.
		setBidSize(UNSET);
		setAskSize(UNSET);
	}


	/**
	 * Bid price cache
	 */
	private double bidPrice = Double.MAX_VALUE;

	/**
	 * Ask price cache
	 */
	private double askPrice = Double.MAX_VALUE;

	/**
	 * Last price cache
	 */
	private double lastPrice = Double.MAX_VALUE;

	/**
	 * Book notified of size changes
	 */
	private final SnapshotMarketDataListener book;

	/**
	 * Bid size cache
	 */
	private int bidSize = UNSET;

	/**
	 * Ask size cache
	 */
	private int askSize = UNSET;
}
