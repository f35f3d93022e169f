package solleza;

import org.jfree.chart.JFreeChart;

/**
 * Owns the chart of a window and rebuilds it on request.
 */
public class ChartController implements HmdsRequest
{
  private JFreeChart chart;
  private boolean pending;

  /** The loading state of a controller's chart. */
  public static ChartController getState( final ChartController owner )
  {
    return owner;
  }

  public boolean isPending()
  {
    return pending;
  }

  public void setPending( final boolean pending )
  {
    this.pending = pending;
  }

  public JFreeChart getChart()
  {
    return chart;
  }

  public void setChart( final JFreeChart chart )
  {
    this.chart = chart;
  }

  public boolean isChartLoaded()
  {
    return chart != null;
  }

  /**
   * Loads the chart again when forced or when none is loaded yet.
   */
  public void loadChart( final boolean force )
  {
    if ( force || chart != null ) reloadChart();
  }

  public void refreshLayout()
  {
    if ( chart != null ) chart.fireChartChanged();
  }

  public void destroy()
  {
    chart = null;
  }

  public void reloadChart()
  {
    if ( chart == null ) return;
    chart.fireChartChanged();
  }
}
