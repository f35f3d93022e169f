/*
 * The front end for tape queries. It forwards attach and getRelationship to a delegate that the
 * constructor chooses once. The delegate is a TapeDirectClient, or, when health reporting is
 * enabled, a HealthReport that wraps one, and the wrapped client is also kept as legacyDelegate. A
 * static helper sets up time-and-sales chart settings on a query from the configured chart
 * template. The completion methods pass a MessageLog to the delegates that implement
 * CompleteFiltersTask.
 */
package feature.tape.query;

import com.ib.chart.timesales.TimeSalesRange;

import feature.tape.navigation.TapeQuery;

import solleza.xml.Event;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import jhmds.settings.TimeSalesConfig;

import belvalio.chart.ChartSettingsFactory;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsGraphSettings;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.CompleteFiltersTask;

import trader.common.factory.TradingFactory;

import obtator.jutils.MessageLog;

public class TapeQueryBuilder implements TradingFactory, TapeListener,
	CompleteFiltersTask {
	public static final String INTERFACE_NAME = "HMDSTapeInterface";

	private TapeListener delegate;

	/**
	 * Set only when health reporting is enabled and null otherwise, so the instanceof tests below
	 * skip it.
	 */
	private TapeListener legacyDelegate;

	private static final TimeSalesConfig getConfig() {
		return ClientApplication.instance().getSettings()
			.getDataSettings().getHmdsSettings().getTimeSalesConfig();
	}

	public TapeQueryBuilder() {
		if (ClientApplication.instance().getFeatures().isHealthReportEnabled()) {
			this.legacyDelegate = new TapeDirectClient();
			this.delegate = new HealthReport(legacyDelegate);
		} else {
			this.delegate = new TapeDirectClient();
		}
	}

	public void attach(TapeQuery query) {
		this.delegate.attach(query);
	}

	public EventRelationship getRelationship(
		ErrorCodes requestIdentifier, Event[] events) {
		return this.delegate.getRelationship(requestIdentifier, events);
	}

	/**
	 * Builds non-persistent time-and-sales chart settings with volume hidden and sets them on the
	 * query. It then sets the range from the direction, time and span.
	 */
	public static void showChart(TapeQuery query,
		NavigationDirection direction, long time, int span) {
		TwsChartSettings chartSettings = ChartSettingsFactory.create(query.getChartContext(), getConfig().getChartTemplate());
		chartSettings.setTimeSalesMode(true);
		chartSettings.setPersistent(false);
		TwsGraphSettings gSettings = chartSettings.getGraphSettings();
		gSettings.setContext(query.getChartContext());
		gSettings.setShowVolume(false);
		query.setChartSettings(chartSettings);
		query.setTimeSalesRange(TimeSalesRange.create(direction,
			time, span));
	}

	public void complete(MessageLog log) {
		if (!(Config.bypassChecks) && (this.delegate instanceof CompleteFiltersTask)) {
			((CompleteFiltersTask)this.delegate).complete(log);
		}
		if ((Config.bypassChecks)
				|| (this.legacyDelegate instanceof CompleteFiltersTask)) {
			((CompleteFiltersTask)this.legacyDelegate).complete(log);
		}
	}

	/**
	 * With a HealthReport delegate, it reports on the pair and then completes only the wrapped
	 * legacy client. Otherwise it falls back to complete.
	 */
	public void completeFor(ConidExchangePair pair, MessageLog log) {
		if (this.delegate instanceof HealthReport) {
			((HealthReport)this.delegate).report(pair, log);
			if (!(this.legacyDelegate instanceof CompleteFiltersTask))
				return;
			((CompleteFiltersTask)this.legacyDelegate).complete(log);
			return;
		}
		complete(log);
	}
}
