package solleza.data;

import java.util.Date;

/**
 * One bar of a chart: its time span, its prices and volume, and whether it is still open.
 */
public class HighLowDataItem
{
  private final long startTime;
  private final long endTime;
  private double open;
  private double high;
  private double low;
  private double close;
  private double volume;
  private boolean isOpen;
  private boolean empty = true;

  public HighLowDataItem( final long startTime, final long endTime )
  {
    this.startTime = startTime;
    this.endTime = endTime;
  }

  /** Sets the bar's prices; the bar is no longer empty. */
  public void set( final double open, final double high, final double low, final double close, final double volume )
  {
    this.open = open;
    this.high = high;
    this.low = low;
    this.close = close;
    this.volume = volume;
    empty = false;
  }

  public boolean isEmpty()
  {
    return empty;
  }

  public long getStartTime()
  {
    return startTime;
  }

  public long getEndTime()
  {
    return endTime;
  }

  public Date getEndDate()
  {
    return new Date( endTime );
  }

  public boolean isOpen()
  {
    return isOpen;
  }

  public void setOpen( final boolean isOpen )
  {
    this.isOpen = isOpen;
  }

  public double getOpen() { return open; }
  public double getHigh() { return high; }
  public double getLow() { return low; }
  public double getClose() { return close; }
  public double getVolume() { return volume; }

  /** Bars of the regular trading hours are of session 0, bars outside them of session 1. */
  public static final int REGULAR_SESSION = 0;
  public static final int OUTSIDE_SESSION = 1;

  private int session = REGULAR_SESSION;
  private BarPrices stored;
  private HighLowDataItem futureItem;

  public int getSession()
  {
    return session;
  }

  public void setSession( final int session )
  {
    this.session = session;
  }

  public boolean isInSession()
  {
    return session == REGULAR_SESSION;
  }

  /** True once prices of its own were stored for the bar, apart from the data's. */
  public boolean hasOwnValues()
  {
    return stored != null;
  }

  /** The bar's own prices, made on first use. */
  public BarPrices getPrices()
  {
    if ( stored == null )
    {
      stored = new BarPrices();
    }
    return stored;
  }

  public double getStoredOpen() { return stored == null ? Double.MAX_VALUE : stored.getOpen(); }
  public double getStoredHigh() { return stored == null ? Double.MAX_VALUE : stored.getHigh(); }
  public double getStoredLow() { return stored == null ? Double.MAX_VALUE : stored.getLow(); }
  public double getStoredClose() { return stored == null ? Double.MAX_VALUE : stored.getClose(); }

  /** The bar as it will be once the prices move: same span and session, made on first use. */
  public HighLowDataItem getFutureItem()
  {
    if ( futureItem == null )
    {
      futureItem = new HighLowDataItem( startTime, endTime );
      futureItem.session = session;
      if ( !empty )
      {
        futureItem.set( open, high, low, close, volume );
      }
    }
    return futureItem;
  }
}
