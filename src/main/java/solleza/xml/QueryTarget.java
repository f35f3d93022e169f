package solleza.xml;

import java.util.Date;

import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

/**
 * Fills a query from a chart's settings, the session crossings and the current time.
 */
public interface QueryTarget {

  void apply(TwsGraphSettings a_settings, TwsChartSettings a_chartSettings, Date a_crossing, Date a_nextCrossing, long a_now, Query a_query);
}
