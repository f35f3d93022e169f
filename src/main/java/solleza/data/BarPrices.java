package solleza.data;

/**
 * Prices stored for a bar apart from its data: open, close, high and low; Double.MAX_VALUE until
 * set.
 */
public class BarPrices
{
  private double open = Double.MAX_VALUE;
  private double close = Double.MAX_VALUE;
  private double high = Double.MAX_VALUE;
  private double low = Double.MAX_VALUE;

  public void set( final double open, final double close, final double high, final double low )
  {
    this.open = open;
    this.close = close;
    this.high = high;
    this.low = low;
  }

  public double getOpen() { return open; }
  public double getClose() { return close; }
  public double getHigh() { return high; }
  public double getLow() { return low; }
}
