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
}
