package feature.tape.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

import feature.tape.navigation.TapeQuery;
import jutils.RequestCounter;
import jutils.thread.ValueHolder;
import solleza.xml.HistoricalTick;

/** The tape cache's chunks per view, and the guarded view that asks once every view has asked. */
class TapeCacheTest {

	private static List ticks(long... times) {
		List l = new ArrayList();
		for (long t : times) {
			l.add(new HistoricalTick(t, 10, 1, "NYSE", 0));
		}
		return l;
	}

	@Test
	void loadsJoinAdjacentChunksAReloadReplacesThemAndARefreshDropsThem() {
		TapeCache cache = new TapeCache();
		ResearchView trades = new ResearchView("Trades");
		TapeQuery query = new TapeQuery();
		TapeCache.handleLoaded(cache, query, false, trades, Arrays.asList(ticks(5000, 6000), ticks(1000, 2000)));
		TapeCache.handleLoaded(cache, query, false, trades, Arrays.asList(ticks(3000, 4000)));
		assertEquals(1, cache.getChunks(trades).size(), "the three chunks join: each starts a second after the end of the one before");
		assertEquals(6, ((List) cache.getChunks(trades).get(0)).size());
		assertEquals(0, cache.getChunks(new ResearchView("Bid")).size());

		TapeCache.handleLoaded(cache, query, true, trades, Arrays.asList(ticks(9000)));
		assertEquals(1, ((List) cache.getChunks(trades).get(0)).size(), "a reload replaces the view's chunks");
		new ButtonStateAdapter(cache).onRefresh();
		assertTrue(cache.getChunks(trades).isEmpty());
	}

	@Test
	void theGuardedViewAsksOnlyWhenTheLastOfItsViewsAsksAndFinishesWhenNoLoadIsLeft() {
		final List<String> asked = new ArrayList<String>();
		final int[] finished = { 0 };
		NullTimeSalesChart view = new NullTimeSalesChart("IBM") {
			public void requestData(String id) {
				asked.add(id);
			}

			public void finishLoading() {
				finished[0]++;
			}
		};
		ValueHolder current = new ValueHolder(new ResearchView("Trades"));
		RequestCounter loads = new RequestCounter(2);
		GuardedTimeSalesChart guarded = new GuardedTimeSalesChart(new TapeCache(), view, false, current, 2, new HashSet(), false, loads,
				new ArrayList());
		assertEquals("IBM Trades", guarded.getSymbol());
		guarded.requestData("a");
		guarded.requestData("b");
		assertTrue(asked.isEmpty(), "the same view asking twice counts once");
		current.set(new ResearchView("Bid"));
		guarded.requestData("c");
		assertEquals(Arrays.asList("c"), asked);

		guarded.finishLoadingIfIdle();
		assertEquals(0, finished[0], "two loads are still counted");
		guarded.finishLoading();
		guarded.finishLoading();
		guarded.finishLoadingIfIdle();
		assertEquals(3, finished[0]);
	}
}
