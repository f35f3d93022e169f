package solleza.settings;

/**
 * The styles a graph is drawn in.
 */
public class GraphStyles
{
  /** The style a new chart draws in. */
  public static final ChartStyle STANDARD = ChartStyle.DEFAULT;
  public static final ChartStyle LINE = ChartStyle.LINE;
  public static final ChartStyle CANDLES = ChartStyle.CANDLES;

  private GraphStyles()
  {
  }
}
