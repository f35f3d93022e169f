package feature.tape.navigation;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesView;

/**
 * Makes the tick sources and series a navigation query handler submits its queries with.
 */
interface TapeChartRegistry {
	TimeSalesView newTickSource(String instanceId, int seriesId);

	TickSink getOrCreateSeries(int seriesId);

	TapeListener2 createChartView(int seriesId);
}
