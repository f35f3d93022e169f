/*
 * Registry that gives out tick sources and tick series per series id and builds chart views on
 * them. Each newTickSource call creates a new TapeClient. Series are TapeLoader objects built from
 * the controller's navigation request for that id. A cache miss clears the cache, so at most one
 * series stays cached.
 */
package feature.tape.navigation;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesView;

import java.util.HashMap;
import java.util.Map;

class TapeChartFactory implements TapeChartRegistry {
	final TapeChartController navigator;
	private Map chartCache;

	TapeChartFactory(TapeChartController navigator) {
		this.navigator = navigator;

		chartCache = new HashMap(4);
	}

	public TimeSalesView newTickSource(String instanceId, int seriesId) {
		return new TapeClient(navigator, instanceId, seriesId);
	}

	public TickSink getOrCreateSeries(int seriesId) {
		TickSink tickSeries;

		if ((tickSeries = (TickSink) chartCache.get(seriesId)) == null) {
			chartCache.clear();

			NavigationRequest request;
			// Reads the controller's request map under its own lock.
			synchronized (TapeChartController.getRequests(this.navigator)) {
				request = (NavigationRequest) TapeChartController.getRequests(this.navigator).get(seriesId);
			}

			// With no request for the id, nothing is cached and null is returned;
			// TapeNavigationHandler.step then sends no query.
			if (request != null) {
				tickSeries = new TapeLoader(this.navigator, seriesId, TapeChartController.getChartContext(this.navigator), request);
				chartCache.put(seriesId, tickSeries);
			}
		}

		return tickSeries;
	}

	public TapeListener2 createChartView(int seriesId) {
		TickSink tickSeries = getOrCreateSeries(seriesId);
		TapeChartImpl component = new TapeChartImpl(seriesId, tickSeries);
		component.handleRecord(TapeChartController.getConsumer(this.navigator));
		return component;
	}
}
