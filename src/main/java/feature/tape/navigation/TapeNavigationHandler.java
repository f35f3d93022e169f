/*
 * Turns navigation requests into tape queries and sends them to a service that is looked up by
 * name from the client session. step gets a tick source and a tick series from the registry and
 * adjusts the time by direction. buildQuery then sets the context, data type, source, range and
 * series, lets TapeQueryBuilder place the window, and derives tick kinds from the visible columns.
 * The service is cached under the instance lock. destroy clears the cache and sends the old
 * service one final query carrying only a series-less tick source.
 */
package feature.tape.navigation;

import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesView;

import feature.tape.query.EventRelationship;
import feature.tape.query.TapeListener;
import feature.tape.query.TapeQueryBuilder;

import torlerel.IndexCapability;
import torlerel.TickCapabilityRegistry;

import solleza.settings.TickDataKind;
import solleza.xml.Event;
import solleza.xml.TapeFilterParameters;

import java.util.HashSet;
import java.util.Set;

import jccp.MarketDataType;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.record.KeepAlivePreference;

import jhmds.settings.TapeColumn;

import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

import jutils.Logger;
import jutils.MarketCalendar;

import obtator.jutils.ErrorReporter;
import obtator.trader.common.FocusAware;

/**
 * this implementation will provide the navigate capabilities
 */
public class TapeNavigationHandler implements NavigationQueryHandler, FocusAware {
	/**
	 * Series id used by destroy for a tick source that belongs to no series.
	 */
	private static final int NO_SERIES_ID = -1;
	/**
	 * Each new handler takes the current value as its id, so ids count up from 0 in creation
	 * order.
	 */
	private static int instanceCounter = 0;

	/**
	 * Passed to every newTickSource call this handler makes.
	 */
	private final String instanceId;

	private static ClientApplication getSession() {
		return ClientApplication.getInstance();
	}

	private final TapeFilterProvider filterProvider;
	private final TapeChartRegistry chartRegistry;

	private TapeListener queryService;

	public TapeNavigationHandler(TapeFilterProvider filterProvider, TapeChartRegistry chartRegistry) {
		this.instanceId = String.valueOf(instanceCounter++);
		this.filterProvider = filterProvider;
		this.chartRegistry = chartRegistry;
	}

	/**
	 * Synchronized so that concurrent callers share one lookup; if the lookup throws, the field
	 * stays null and the next call tries again.
	 */
	private synchronized TapeListener getQueryService() throws Exception {
		if (queryService == null) {
			queryService = (TapeListener) getSession().getServices().lookup("HMDSTapeInterface");
		}
		return queryService;
	}

	/**
	 * terminate the last running query.
	 */
	public void destroy() {
		TapeListener service;
		// The field is swapped to null under the lock and the attach runs outside it, so a later
		// getQueryService looks the service up again.
		synchronized (this) {
			service = this.queryService;
			this.queryService = null;
		}
		if (service != null) {
			// This last query carries only a tick source with NO_SERIES_ID: no chart context,
			// range, series or settings.
			TapeQuery query = new TapeQuery();
			query.setTickSource(chartRegistry.newTickSource(instanceId, NO_SERIES_ID));
			service.attach(query);
		}
	}

	/**
	 * step one more time.
	 */
	public void step(NavigationDirection direction, int seriesId, long time, boolean inclusive, int count,
			CorporateHotkeyEntry filterSettings) {

		// If either registry call returns null, the request is dropped without a report.
		TimeSalesView tickSource = chartRegistry.newTickSource(instanceId, seriesId);
		TickSink tickSeries = chartRegistry.getOrCreateSeries(seriesId);

		if (tickSource != null && tickSeries != null) {

			long millisTime = time;


			switch (direction) {
			case BACKWARD:
				// Backward steps start one second later than asked, e.g. 60000 ms becomes 61000
				// ms.
				millisTime += 1000;
				break;
			case FORWARD:
				// Market time truncated to whole seconds, e.g. 12345678 ms becomes 12345000 ms.
				long timeRounded = (MarketCalendar.now() / 1000L) * 1000L;

				// a non-inclusive forward query must not start in the future
				if (!inclusive && millisTime > timeRounded) {
					Logger.warn("Forward query attempted with future time:" + millisTime + " vs current:" + timeRounded);
					// Inclusive forward steps keep a future time unchanged.
					millisTime = timeRounded;
				}
				break;
			default:
				break;
			}

			TapeQuery query = buildQuery(tickSource, tickSeries, direction, millisTime, count, filterSettings);
			try {
				// Lookup and attach failures are both reported here, and the query is dropped.
				getQueryService().attach(query);
			} catch (Exception e) {
				ErrorReporter.report(e);
			}
		}
	}

	public EventRelationship queryRelationship(ErrorCodes chartContext, Event[] events) {
		try {
			// Any failure, including a failed service lookup, is logged and read as NONE.
			return getQueryService().getRelationship(chartContext, events);
		} catch (Exception e) {
			Logger.error(e);
		}

		return EventRelationship.NONE;
	}

	private TapeQuery buildQuery(TimeSalesView tickSource, TickSink tickSeries, NavigationDirection direction, long time, int count,
			CorporateHotkeyEntry filterSettings) {
		TapeQuery query = new TapeQuery();

		// set chart reference
		ErrorCodes chartContext = tickSource.getErrorCodes();
		query.setChartContext(chartContext);

		// set data type
		query.setDataType(MarketDataType.TOP);
		// TOP stays unless the context is valid and an index, the session preference is enabled,
		// and native data is available or the index capability is NATIVE; only then is NATIVE_TOP
		// used.
		if (!ErrorCodes.isInvalid(chartContext) && chartContext.getType().isIndex() //
				&& (getSession() //
						.getPreferences() //
						.isEnabled())) {
			TickCapabilityRegistry capabilities = getSession().getServices().getTickCapabilities();
			IndexCapability capability = capabilities.getIndexCapability(chartContext);
			if (capabilities.isNativeAvailable(chartContext, KeepAlivePreference.AS_IS)
					|| capability == IndexCapability.NATIVE) {

				query.setDataType(MarketDataType.NATIVE_TOP);
			}
		}

		query.setTickSource(tickSource);
		query.setTimeSalesRange(tickSource.getTimeSalesPeriod());
		query.setTickSeries(tickSeries);

		// Places the direction, the adjusted time and the count on the query.
		TapeQueryBuilder.showChart(query, direction, time, count);

		// chartSettings starts null and nothing above sets it except TapeQueryBuilder.showChart,
		// so that call must supply settings or getGraphSettings throws here.
		query.getGraphSettings().setFilter(filterProvider.getFilter());

		// The field sets written below replace whatever sets these parameters held before.
		TapeFilterParameters filterParameters = filterProvider.getFilterParameters();
		final Set<TickDataKind> fields = new HashSet<>();
		// Any of the four trade columns asks for trade ticks, e.g. a view showing only TRADE_TIME
		// still gets TRADES.
		boolean addRegular = filterSettings.containsAny(new int[] { TapeColumn.TRADE_PRICE.getId(), TapeColumn.TRADE_SIZE.getId(),
																										 TapeColumn.TRADE_TIME.getId(),
																										 TapeColumn.TRADE_EXCHANGE.getId() });

		if (addRegular) {
			fields.add(TickDataKind.TRADES);
		}
		// A shown combined bid/ask column adds both BID and ASK; without it, each side is added
		// only for its own price or size column. From here on, addRegular is reused as a scratch
		// flag.
		boolean addBidAsk = filterSettings.containsAny(new int[] { TapeColumn.BID_ASK_PRICE.getId(), TapeColumn.BID_ASK_SIZE.getId() });

		if (addBidAsk) {
			fields.add(TickDataKind.BID);
		} else {
			addRegular = filterSettings.containsAny(new int[] { TapeColumn.BID_PRICE.getId(), TapeColumn.BID_SIZE.getId() });
			if (addRegular) {
				fields.add(TickDataKind.BID);
			}
		}
		if (addBidAsk) {
			fields.add(TickDataKind.ASK);
		} else {

			addRegular = filterSettings.containsAny(new int[] { TapeColumn.ASK_PRICE.getId(), TapeColumn.ASK_SIZE.getId() });

			if (addRegular) {
				fields.add(TickDataKind.ASK);
			}
		}
		filterParameters.setFields(fields);

		// Extended kinds follow only the size, time, exchange and combined size columns, e.g.
		// TRADE_PRICE plus BID_PRICE gives fields {TRADES, BID} and an empty extended set.
		final Set<TickDataKind> extendedFields = new HashSet<>();

		addRegular = filterSettings.containsAny(new int[] { TapeColumn.TRADE_SIZE.getId(),
																							TapeColumn.TRADE_TIME.getId(),
																							TapeColumn.TRADE_EXCHANGE.getId() });

		if (addRegular) {
			extendedFields.add(TickDataKind.TRADES);
		}

		addRegular = filterSettings.containsAny(new int[] { TapeColumn.BID_SIZE.getId(),
																							TapeColumn.BID_ASK_SIZE.getId() });

		if (addRegular) {
			extendedFields.add(TickDataKind.BID);
		}

		addRegular = filterSettings.containsAny(new int[] { TapeColumn.ASK_SIZE.getId(),
																							TapeColumn.BID_ASK_SIZE.getId() });

		if (addRegular) {
			extendedFields.add(TickDataKind.ASK);
		}

		filterParameters.setExtendedFields(extendedFields);

		query.getGraphSettings().setFilterParameters(filterParameters);

		return query;
	}
}
