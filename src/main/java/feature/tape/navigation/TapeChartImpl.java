/*
 * Chart view for one series that creates a tick engine over its tick series and starts or stops
 * it. bindTo picks a tagged or plain engine by whether the tape tag applies to the chart context,
 * starts it at the current wall-clock time and marks the view ready. reset stops and drops the
 * engine. Call handleRecord before the first bindTo, because the consumer is only passed to a
 * newly built engine.
 */
package feature.tape.navigation;

import com.ib.chart.timesales.PlainTickEngine;
import com.ib.chart.timesales.TaggedTickEngine;
import com.ib.chart.timesales.TickEngine;
import com.ib.chart.timesales.TickSink;

import torlerel.AbstractTorleRelTag;
import torlerel.TorleRelTags;

import jclient.ErrorCodes;
import jclient.record.MarketDataConsumer;

import belvalio.chart.TwsGraphSettings;

public class TapeChartImpl implements TapeListener2 {
	private final int seriesId;
	private final TickSink tickSeries;

	private TickEngine chartEngine;
	private boolean ready;
	private MarketDataConsumer settings;

	/**
	 * Returns the series id, not a count.
	 */
	public int getCount() {
		return seriesId;
	}

	public boolean isActive() {
		return ready;
	}

	public void handleRecord(MarketDataConsumer settings) {
		this.settings = settings;
	}
	public TapeChartImpl(int seriesId, TickSink tickSeries) {
		this.seriesId = seriesId;
		this.tickSeries = tickSeries;
	}

	public void bindTo(ErrorCodes chartContext) {
		// Repeated binds while ready do nothing, so one engine runs until reset.
		if (ready) {
			return;
		}

		if (chartEngine == null) {
			chartEngine = TorleRelTags.TAPE_TAG.isApplicable(chartContext, AbstractTorleRelTag.OverrideValidityCheck.NONE)  ? new TaggedTickEngine(tickSeries, chartContext, null)
					: new PlainTickEngine(tickSeries, chartContext, null);

			chartEngine.setConsumer(settings);
		} else {
			// An engine is kept while not ready only when an earlier bindTo stopped before setting
			// ready; it is stopped here and started again rather than rebuilt.
			chartEngine.stop();
		}

		final TwsGraphSettings gfs = new TwsGraphSettings();
		gfs.setChartContext(chartContext);

		final TickEngine engine = chartEngine;
		engine.start(gfs, System.currentTimeMillis());

		ready = true;
	}

	public void reset() {
		if (!ready) {
			return;
		}

		ready = false;

		if (chartEngine == null) {
			return;
		}

		chartEngine.stop();
		chartEngine = null;
	}
}
