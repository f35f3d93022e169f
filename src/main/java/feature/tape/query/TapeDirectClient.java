package feature.tape.query;

import com.ib.chart.timesales.TickQueryListener;
import com.ib.chart.timesales.TickSink;
import com.ib.chart.timesales.TimeSalesRange;
import com.ib.chart.timesales.TimeSalesView;

import feature.tape.navigation.TapeQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import solleza.HmdsClient;
import solleza.QueryProcessor;
import solleza.settings.SubscriptionType;
import solleza.settings.TickDataKind;
import solleza.settings.TickType;
import solleza.xml.CancelQuery;
import solleza.xml.Event;
import solleza.xml.Query;
import solleza.xml.QueryError;
import solleza.xml.QueryKey;
import solleza.xml.ResultSet;
import solleza.xml.ResultSetTick;
import solleza.xml.TapeFilterParameters;
import solleza.xml.Tick;

import jccp.MarketDataType;

import veldaren.plaf.buttons.NavigationDirection;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jutils.CompleteFiltersTask;
import jutils.Logger;

import obtator.jutils.MessageLog;

/**
 * Sends the tape's historical tick queries to the historical data service: one tick query per
 * kind of tick the query asks for (trades, bids, asks), for the part of the query's range that the
 * kind's cache (a TickCache of chunks per contract and day) does not hold yet; a range the cache
 * holds is asked of no one. Each answer is loaded into the cache, and the ticks of the range go
 * from the cache to the query's series; once every kind has answered, the series is finished and
 * the tick source is told the loading ended. A new query of a tick source ends the one it sent
 * before; a query without a series only ends it.
 */
class TapeDirectClient implements TapeListener, CompleteFiltersTask, QueryProcessor {
	static final String NAME = "TapeDirect";
	private static final String TIME_FORMAT = "yyyyMMdd HH:mm:ss";

	private final Map pending = new LinkedHashMap();
	private final Map caches = new HashMap();
	private final Map bySource = new HashMap();
	private final HmdsClient client = HmdsClient.create(this);
	private int counter;
	private boolean registered;

	public String getName() {
		return NAME;
	}

	public boolean runOnUiThread() {
		return false;
	}

	public void attach(TapeQuery query) {
		TimeSalesView source = query.getTickSource();
		if (source == null) {
			return;
		}
		cancel(source.getSource());
		TickSink series = query.getTickSeries();
		if (series == null) {
			return;
		}
		ErrorCodes contract = query.getChartContext();
		TimeSalesRange range = query.getTimeSalesRange();
		TapeFilterParameters parameters = query.getChartSettings() == null ? null : query.getGraphSettings().getFilterParameters();
		Set fields = kindsOf(parameters);
		if (ErrorCodes.isInvalid(contract) || range == null || fields == null || fields.isEmpty()) {
			series.finishUpdates();
			source.finishLoading();
			return;
		}
		Batch batch = new Batch(query, fields.size());
		TapeKey tapeKey = new TapeKey(String.valueOf(contract.getConid()), new SimpleDateFormat("yyyyMMdd").format(new Date(range.getEndMillis())));
		List sent = new ArrayList();
		List cached = new ArrayList();
		synchronized (this) {
			for (TickDataKind kind : TickDataKind.values()) {
				if (!fields.contains(kind)) {
					continue;
				}
				Part part = new Part(batch, kind, cacheOf(kind), tapeKey, range);
				TimeSalesRange missing = part.missing();
				if (missing == null) {
					cached.add(part);
					continue;
				}
				QueryKey key = new QueryKey(NAME, kind.getDataName() + " " + contract.getSymbol() + " " + (++counter), getSessionId());
				pending.put(key.toString(), part);
				sent.add(key.toString());
				client.submit(new Query[] { createQuery(key, kind, contract, missing, query.getDataType(), parameters) });
			}
			bySource.put(source.getSource(), sent);
			if (!registered && !sent.isEmpty()) {
				ClientApplication.getInstance().getHmdsManager().register(this);
				registered = true;
			}
		}
		source.setMaxChunks(sent.size());
		if (!sent.isEmpty()) {
			client.flush();
		}
		for (Iterator it = cached.iterator(); it.hasNext();) {
			((Part) it.next()).deliver(Collections.EMPTY_LIST);
		}
	}

	/**
	 * The cache of the kind of ticks, made at its first use.
	 */
	private TickCache cacheOf(TickDataKind kind) {
		TickCache cache = (TickCache) caches.get(kind);
		if (cache == null) {
			cache = new TickCache(SubscriptionType.SNAPSHOT);
			caches.put(kind, cache);
		}
		return cache;
	}

	/**
	 * The kinds of ticks asked: the parameters' fields, or else the kinds of their price tick types
	 * (a query that names tick types, as the tape query command does).
	 */
	static Set kindsOf(TapeFilterParameters parameters) {
		if (parameters == null || !parameters.getFields().isEmpty()) {
			return parameters == null ? null : parameters.getFields();
		}
		Set kinds = new HashSet();
		for (Iterator it = parameters.getTickTypes().iterator(); it.hasNext();) {
			Object type = it.next();
			if (type == TickType.LAST) {
				kinds.add(TickDataKind.TRADES);
			} else if (type == TickType.BID) {
				kinds.add(TickDataKind.BID);
			} else if (type == TickType.ASK) {
				kinds.add(TickDataKind.ASK);
			}
		}
		return kinds;
	}

	static Query createQuery(QueryKey key, TickDataKind kind, ErrorCodes contract, TimeSalesRange range, MarketDataType dataType,
			TapeFilterParameters parameters) {
		SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
		Query q = new Query();
		q.setId(key.toString());
		q.setContractID(String.valueOf(contract.getConid()));
		q.setSymbol(contract.getSymbol());
		q.setExchange(contract.getExchange());
		q.setCurrency(contract.getCurrency());
		q.setSecType(contract.getSecType());
		q.setType(Query.TICK_DATA);
		q.setData(kind.getDataName());
		q.setStartTime(format.format(new Date(range.getStartMillis())));
		q.setEndTime(format.format(new Date(range.getEndMillis())));
		if (dataType == MarketDataType.NATIVE_TOP) {
			q.setUseNative(true);
		}
		if (parameters != null && parameters.getMinSize() > 0) {
			q.setStep(String.valueOf(parameters.getMinSize()));
		}
		return q;
	}

	/**
	 * Ends the queries the source sent before; their answers are no longer read.
	 */
	private void cancel(Object sourceKey) {
		List ids;
		synchronized (this) {
			ids = (List) bySource.remove(sourceKey);
			if (ids == null) {
				return;
			}
			for (Iterator it = ids.iterator(); it.hasNext();) {
				if (pending.remove(it.next()) == null) {
					it.remove();
				}
			}
		}
		if (ids.isEmpty()) {
			return;
		}
		CancelQuery[] cancels = new CancelQuery[ids.size()];
		for (int i = 0; i < cancels.length; i++) {
			cancels[i] = new CancelQuery((String) ids.get(i), null);
		}
		client.cancel(cancels);
		client.flush();
	}

	public void onResultSet(QueryKey queryKey, ResultSet resultSet) {
		Part part;
		synchronized (this) {
			part = (Part) pending.get(queryKey.toString());
			if (part != null && resultSet.isEndOfQuery()) {
				pending.remove(queryKey.toString());
			}
		}
		if (part == null) {
			return;
		}
		part.batch.listener.handleResult(null, resultSet);
		if (resultSet instanceof ResultSetTick) {
			part.ticks.addAll(((ResultSetTick) resultSet).getTicks());
		}
		if (resultSet.isEndOfQuery()) {
			part.deliver(part.ticks);
		}
	}

	public void onRequestFailed(String queryId, QueryError error, String errorText) {
		Part part;
		synchronized (this) {
			part = (Part) pending.remove(queryId);
		}
		Logger.warn("Tape query " + queryId + " failed: " + errorText);
		if (part != null) {
			part.batch.answered(errorText);
		}
	}

	/**
	 * The session ends: no answer is waited for any more.
	 */
	public synchronized void onExitSession() {
		pending.clear();
		bySource.clear();
	}

	public EventRelationship getRelationship(ErrorCodes requestIdentifier, Event[] events) {
		return EventRelationship.NONE;
	}

	/**
	 * Writes the queries still waiting for their answers.
	 */
	public synchronized void complete(MessageLog log) {
		log.write("Tape queries waiting: " + pending.size());
		for (Iterator it = pending.keySet().iterator(); it.hasNext();) {
			log.write("  " + it.next());
		}
	}

	synchronized int getPendingCount() {
		return pending.size();
	}

	/**
	 * The kinds of ticks one tape query asked for, until each has answered.
	 */
	static class Batch {
		final TapeQuery query;
		final SinkListener listener;
		private int remaining;
		private String error;

		Batch(TapeQuery query, int count) {
			this.query = query;
			this.remaining = count;
			this.listener = new SinkListener(query.getTickSeries(), query.getTimeSalesRange().getEndMillis());
		}

		void answered(String errorText) {
			synchronized (this) {
				if (errorText != null) {
					error = errorText;
				}
				if (--remaining > 0) {
					return;
				}
			}
			query.getTickSeries().finishUpdates();
			TimeSalesView source = query.getTickSource();
			if (error != null) {
				source.requestData(error);
			} else {
				source.setOffset(query.getTimeSalesRange().getEndMillis());
			}
			source.finishLoading();
		}
	}

	/**
	 * One kind of tick of a query: the range asked, the cache the kind's ticks are kept in, and the
	 * ticks its answer brought.
	 */
	static class Part {
		final Batch batch;
		final TickDataKind kind;
		final TickCache cache;
		final TapeKey key;
		final TimeSalesRange range;
		final List ticks = new ArrayList();
		/** When the part was asked: trades after it may still come, so its answer fetched no later stretch. */
		final long sent = System.currentTimeMillis();
		private TimeSalesRange asked;

		Part(Batch batch, TickDataKind kind, TickCache cache, TapeKey key, TimeSalesRange range) {
			this.batch = batch;
			this.kind = kind;
			this.cache = cache;
			this.key = key;
			this.range = range;
		}

		/**
		 * The part of the range the cache does not hold: before the cached chunk that holds its end,
		 * or after the one that holds its start, whichever is shorter; null when the cache holds it
		 * all.
		 */
		TimeSalesRange missing() {
			TimeSalesRange back = cache.navigateChart(key, NavigationDirection.BACKWARD, range, null);
			TimeSalesRange forward = cache.navigateChart(key, NavigationDirection.FORWARD, range, null);
			asked = length(back) <= length(forward) ? back : forward;
			return length(asked) > 0 ? asked : null;
		}

		private static long length(TimeSalesRange r) {
			return r.getEndMillis() - r.getStartMillis();
		}

		/**
		 * The answer goes into the cache, as fetched up to the time it was asked at the latest; the
		 * series gets the range's ticks from the cache (a tick answered again for a second the cache
		 * holds is not repeated), or the answered ones when the cache holds none of the range, in
		 * time order.
		 */
		void deliver(List answered) {
			SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
			if (asked != null && length(asked) > 0) {
				cache.loadChunks(key, format.format(new Date(asked.getStartMillis())), format.format(new Date(Math.min(asked.getEndMillis(), sent))), new ArrayList(answered));
			}
			Map inRange = new LinkedHashMap();
			addInRange(inRange, cache.navigateChunks(key, NavigationDirection.BACKWARD, range.getEndMillis(), Integer.MAX_VALUE));
			addInRange(inRange, cache.navigateChunks(key, NavigationDirection.FORWARD, range.getStartMillis(), Integer.MAX_VALUE));
			// the ticks at the start itself, which the chunk read forward (after the start) leaves out
			addInRange(inRange, cache.navigateChunks(key, NavigationDirection.BACKWARD, range.getStartMillis(), Integer.MAX_VALUE));
			if (inRange.isEmpty()) {
				addInRange(inRange, answered);
			}
			List result = new ArrayList(inRange.keySet());
			Collections.sort(result, (a, b) -> Long.compare(((Tick) a).getTime(), ((Tick) b).getTime()));
			batch.listener.addTicks(kind.getDataName(), result);
			batch.answered(null);
		}

		private void addInRange(Map inRange, List list) {
			if (list == null) {
				return;
			}
			for (Iterator it = list.iterator(); it.hasNext();) {
				Object tick = it.next();
				long time = ((Tick) tick).getTime();
				if (!(tick instanceof ChunkEndMarker) && time >= range.getStartMillis() && time <= range.getEndMillis()) {
					inRange.put(tick, tick);
				}
			}
		}
	}

	/**
	 * Hands the ticks of an answer to the series by the answer's data type.
	 */
	static class SinkListener extends TickQueryListener {
		SinkListener(TickSink sink, long endTime) {
			super(sink, endTime);
		}

		void addTicks(String dataType, List ticks) {
			dispatchTickList(dataType, ticks);
		}

		/**
		 * The ticks of a tick answer come beside its events: an answer's events hold none, and
		 * the series hears no empty list.
		 */
		protected void dispatchTickList(String dataType, List ticks) {
			if (!ticks.isEmpty()) {
				super.dispatchTickList(dataType, ticks);
			}
		}
	}
}
