package solleza.settings;

/**
 * How a chart draws its bars.
 */
public enum ChartStyle
{
  BARS,
  CANDLES,
  LINE;

  /** High-low bars, as a new chart draws them. */
  public static final ChartStyle DEFAULT = BARS;
}
