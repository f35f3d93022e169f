/*
 * Rescales a span indicator on each interval count: the span is the fixed step times the count, so
 * a step of 60000 with 5 intervals sets a span of 300000.
 */
package solleza;

import com.ib.support.indicator.IntervalListener;
import com.ib.support.indicator.SpanIndicator;

class ScaledIndicatorListener implements IntervalListener
{
  final SpanIndicator indicator;
  final long step;
  final ChartController owner;
  
  ScaledIndicatorListener( final ChartController owner, final SpanIndicator indicator, final long step )
  {
    this.owner = owner;
    this.indicator = indicator;
    this.step = step;
  }
  
  public void onIntervals( final int intervals )
  {
    indicator.setSpan( step * intervals );
  }
}
