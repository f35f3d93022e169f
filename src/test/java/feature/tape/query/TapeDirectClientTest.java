package feature.tape.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.ib.chart.timesales.TimeSalesRange;
import com.ib.chart.timesales.TradeRecord;

import belvalio.chart.TwsChartSettings;
import feature.tape.data.TapeTickType;
import feature.tape.navigation.TapeQuery;
import jclient.ClientRecord;
import jfix.SecurityType;
import solleza.settings.TickDataKind;
import solleza.xml.HistoricalTick;
import solleza.xml.QueryKey;
import solleza.xml.ResultSetTick;
import solleza.xml.TapeFilterParameters;

/** The tape's tick queries: one per kind of tick, a newer query of a tick source ends the older. */
class TapeDirectClientTest {
	/** Keeps the ticks it is given and whether the answer finished. */
	static class Series extends feature.tape.navigation.TapeListener {
		final List<Object> ticks = new ArrayList<Object>();
		final List<TapeTickType> kinds = new ArrayList<TapeTickType>();
		int finished;

		public void dispatchTicks(TapeTickType type, List list) {
			kinds.add(type);
			ticks.addAll(list);
		}

		public void addEvents(List events, String conId, String token) {
		}

		public void onSale(TradeRecord trade) {
		}

		public void finishUpdates() {
			finished++;
		}

		public boolean isReady() {
			return true;
		}
	}

	static class Source extends feature.tape.query.NullTimeSalesChart {
		int loaded;
		String message;

		Source() {
			super("tape");
		}

		public void finishLoading() {
			loaded++;
		}

		public void requestData(String text) {
			message = text;
		}
	}

	private static TapeQuery query(Source source, Series series, TickDataKind... kinds) {
		ClientRecord contract = new ClientRecord();
		contract.setSecurityType(SecurityType.STK);
		contract.setSymbol("IBM");
		TapeQuery q = new TapeQuery();
		q.setChartContext(contract);
		q.setTickSource(source);
		q.setTickSeries(series);
		q.setTimeSalesRange(new TimeSalesRange(1000000L, 2000000L));
		TwsChartSettings settings = new TwsChartSettings();
		TapeFilterParameters parameters = new TapeFilterParameters();
		java.util.Set<TickDataKind> fields = new java.util.HashSet<TickDataKind>(java.util.Arrays.asList(kinds));
		parameters.setFields(fields);
		settings.getGraphSettings().setFilterParameters(parameters);
		q.setChartSettings(settings);
		return q;
	}

	private static List<String> pending(TapeDirectClient client) {
		List<String> ids = new ArrayList<String>();
		client.complete(new obtator.jutils.MessageLog() {
			public void write(String line) {
				if (line.startsWith("  "))
					ids.add(line.trim());
			}
		});
		return ids;
	}

	private static ResultSetTick answer(String data, long... times) {
		ResultSetTick rs = new ResultSetTick();
		rs.setDataType(data);
		rs.setEndOfQuery("true");
		for (long t : times)
			rs.addTick(new HistoricalTick(t, 10.5, 100, "NYSE", 0));
		return rs;
	}

	@Test
	void eachKindOfTickIsAskedAndTheSeriesFinishesOnceAllHaveAnswered() {
		TapeDirectClient client = new TapeDirectClient();
		Source source = new Source();
		Series series = new Series();
		client.attach(query(source, series, TickDataKind.TRADES, TickDataKind.ASK));
		List<String> ids = pending(client);
		assertEquals(2, ids.size());
		assertTrue(ids.get(0).contains("Last IBM") && ids.get(1).contains("Ask IBM"), ids.toString());
		client.onResultSet(QueryKey.parse(ids.get(0)), answer("Last", 1500000L, 1600000L));
		assertEquals(0, series.finished);
		client.onResultSet(QueryKey.parse(ids.get(1)), answer("Ask", 1700000L));
		assertEquals(java.util.Arrays.asList(TapeTickType.LAST, TapeTickType.ASK), series.kinds);
		assertEquals(3, series.ticks.size());
		assertEquals(1, series.finished);
		assertEquals(1, source.loaded);
		assertEquals(0, client.getPendingCount());
	}

	@Test
	void aNewerQueryOfTheSameSourceDropsTheAnswersOfTheOlderAndAFailureIsShown() {
		TapeDirectClient client = new TapeDirectClient();
		Source source = new Source();
		Series older = new Series();
		Series newer = new Series();
		client.attach(query(source, older, TickDataKind.TRADES));
		String first = pending(client).get(0);
		client.attach(query(source, newer, TickDataKind.TRADES));
		List<String> ids = pending(client);
		assertEquals(1, ids.size());
		client.onResultSet(QueryKey.parse(first), answer("Last", 1500000L));
		assertTrue(older.ticks.isEmpty());
		client.onRequestFailed(ids.get(0), null, "No market data permission");
		assertEquals(1, newer.finished);
		assertEquals("No market data permission", source.message);
	}

	/** A page from a cached tick's second on past the cache (a page forward) shows that tick: its range starts with it. */
	@Test
	void aPageShowsTheTicksAtItsStart() {
		TapeDirectClient client = new TapeDirectClient();
		Source source = new Source();
		long now = System.currentTimeMillis();
		long second = now / 1000L * 1000L;
		TapeQuery live = query(source, new Series(), TickDataKind.TRADES);
		live.setTimeSalesRange(new TimeSalesRange(now - 60000L, now + 60000L));
		client.attach(live);
		client.onResultSet(QueryKey.parse(pending(client).get(0)), answer("Last", second - 30000L, second - 20000L));
		Series next = new Series();
		TapeQuery forward = query(source, next, TickDataKind.TRADES);
		forward.setTimeSalesRange(new TimeSalesRange(second - 30000L, second + 70000L));
		client.attach(forward);
		client.onResultSet(QueryKey.parse(pending(client).get(0)), answer("Last", second + 20000L));
		assertEquals(3, next.ticks.size(), "the cached ticks from the start on and the one answered");
	}

	/** A live page asks up to a time still to come: only the stretch up to when it was asked counts as fetched. */
	@Test
	void aPageAskedAgainAsksTheStretchAfterItsFirstQuery() {
		TapeDirectClient client = new TapeDirectClient();
		Source source = new Source();
		long now = System.currentTimeMillis();
		TapeQuery live = query(source, new Series(), TickDataKind.TRADES);
		live.setTimeSalesRange(new TimeSalesRange(now - 60000L, now + 60000L));
		client.attach(live);
		long second = now / 1000L * 1000L;
		client.onResultSet(QueryKey.parse(pending(client).get(0)), answer("Last", now - 30000L, second));
		Series again = new Series();
		TapeQuery later = query(source, again, TickDataKind.TRADES);
		later.setTimeSalesRange(live.getTimeSalesRange());
		client.attach(later);
		List<String> ids = pending(client);
		assertEquals(1, ids.size(), "the stretch after the first query is asked");
		client.onResultSet(QueryKey.parse(ids.get(0)), answer("Last", second, now + 20000L));
		assertEquals(3, again.ticks.size(), "the trade of the second asked again shows once");
	}
}
