package feature.tape.query;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import solleza.settings.SubscriptionType;
import solleza.xml.Tick;
import veldaren.plaf.buttons.NavigationDirection;

/** The tape's cache of historical ticks: chunks extended and merged, and read back around a time. */
class TickCacheTest {
	static class T implements Tick {
		final long time;
		final double price;
		final long size;

		T(long time, double price, long size) {
			this.time = time;
			this.price = price;
			this.size = size;
		}

		public long getTime() {
			return time;
		}

		public double getPrice() {
			return price;
		}

		public long getSize() {
			return size;
		}
	}

	private static TapeChunk chunk(long... times) {
		TapeChunk c = new TapeChunk();
		for (long t : times) {
			c.add(new T(t, 10, 1));
		}
		return c;
	}

	private static List times(List c) {
		List l = new ArrayList();
		for (Object o : c) {
			l.add(((Tick) o).getTime());
		}
		return l;
	}

	@Test
	void chunksExtendAndMerge() {
		ChunkList chunks = new ChunkList();
		ChunkMerger.addChunk(chunks, chunk(5000, 6000));
		ChunkMerger.addChunk(chunks, chunk(1000, 2000));
		assertEquals(List.of(1000L, 2000L), times((List) chunks.get(0)), "kept in time order");

		ExtendCandidate right = ChunkMerger.findExtendCandidate(chunks, 2000, 3000);
		assertEquals(CacheChunkSearchResult.ExtendType.EXTEND_RIGHT, right.getExtendType());
		ChunkMerger.applyExtend(right, chunk(2000, 3000), 2000, 3000);
		assertEquals(List.of(1000L, 2000L, 3000L), times(right.getChunk()), "overlap not repeated");

		ExtendCandidate left = ChunkMerger.findExtendCandidate(chunks, 4000, 5000);
		assertEquals(CacheChunkSearchResult.ExtendType.EXTEND_LEFT, left.getExtendType());
		ChunkMerger.applyExtend(left, chunk(4000, 5000), 4000, 5000);
		assertEquals(List.of(4000L, 5000L, 6000L), times(left.getChunk()));

		ChunkMerger.mergeAdjacent(chunks);
		assertEquals(1, chunks.size(), "3000 lies one second before 4000");
		assertEquals(List.of(1000L, 2000L, 3000L, 4000L, 5000L, 6000L), times((List) chunks.get(0)));
		assertNull(ChunkMerger.findExtendCandidate(chunks, 8000, 9000));
	}

	@Test
	void loadedRangesAreReadBackAroundATime() {
		TickCache cache = new TickCache(SubscriptionType.SUBSCRIPTION);
		TapeKey key = new TapeKey("8314", "20261211");
		List ticks = new ArrayList();
		for (long t = 1000; t <= 5000; t += 1000) {
			ticks.add(new T(t, 10 + t / 1000, 100));
		}
		cache.loadChunks(key, null, null, ticks);
		assertEquals(List.of(3000L, 4000L), times(cache.navigateChunks(key, NavigationDirection.BACKWARD, 4000, 2)), "the ticks up to the time");
		assertEquals(List.of(4000L, 5000L), times(cache.navigateChunks(key, NavigationDirection.FORWARD, 3000, 5)));
		assertNull(cache.navigateChunks(key, NavigationDirection.FORWARD, 9000, 5), "not cached");
	}

	/** Pages join where one's query started or ended: a tick at a marker's second, or a later one of a second held, stays. */
	@Test
	void aTickAtTheSecondWhereTwoPagesJoinStaysCached() {
		TickCache cache = new TickCache(SubscriptionType.SNAPSHOT);
		TapeKey key = new TapeKey("265598", "20261211");
		long base = jutils.MarketCalendar.parseDate("20261211 10:05:00").getTimeInMillis();
		cache.loadChunks(key, "20261211 10:05:00", "20261211 10:10:00", List.of(new T(base + 3000, 10, 1), new T(base + 300000, 10, 1)));
		cache.loadChunks(key, "20261211 10:00:00", "20261211 10:05:00", List.of(new T(base - 180000, 10, 1), new T(base, 11, 1500)));
		cache.loadChunks(key, "20261211 10:10:00", "20261211 10:15:00", List.of(new T(base + 300000, 10, 1), new T(base + 300000, 12, 1500), new T(base + 480000, 10, 1)));
		cache.loadChunks(key, "20261211 10:15:00", "20261211 10:20:00", List.of(new T(base + 600000, 13, 1), new T(base + 780000, 10, 1)));
		assertEquals(List.of(base - 180000, base, base + 3000, base + 300000, base + 300000, base + 480000, base + 600000, base + 780000),
				times(cache.navigateChunks(key, NavigationDirection.FORWARD, base - 300000, 100)));
	}

	@Test
	void vwapIsCarriedForwardFromTheNearestSummaryThroughTheTicks() {
		TickCache cache = new TickCache(SubscriptionType.SUBSCRIPTION);
		TapeKey key = new TapeKey("8314", "20261211");
		assertNull(cache.getVwapAt(key, 1000), "no lot size yet");
		cache.setLotSize(1);
		List ticks = new ArrayList();
		ticks.add(new T(1000, 10, 100));
		ticks.add(new T(2000, 12, 100));
		ticks.add(new T(3000, 14, 200));
		ticks.add(new T(9000, 14, 200));
		cache.loadChunks(key, null, null, ticks);
		cache.addVolume(key, 1000, 100);
		cache.addVwap(key, 1000, 10.0);
		StatsSummary s = cache.getVwapAt(key, 3500);
		// the summary holds the day before its time: the ticks from 1000 up to 3500 are added
		assertEquals(500, s.getVolume());
		assertEquals((10.0 * 100 + 10 * 100 + 12 * 100 + 14 * 200) / 500, s.getVwap(), 1e-9);
		assertTrue(cache.getVwapAt(key, 1000).getVwap() == 10.0);
	}

	/** A page that brings back only a tick already held before the chunk's end marker changes nothing. */
	@Test
	void aPageOfATickHeldBeforeAnEndMarkerChangesNothing() {
		TickCache cache = new TickCache(SubscriptionType.SNAPSHOT);
		TapeKey key = new TapeKey("265598", "20261211");
		long base = jutils.MarketCalendar.parseDate("20261211 10:05:00").getTimeInMillis();
		cache.loadChunks(key, "20261211 10:00:00", "20261211 10:05:00", List.of(new T(base - 180000, 10, 1), new T(base - 60000, 11, 1)));
		cache.loadChunks(key, null, null, List.of(new T(base - 60000, 11, 1)));
		assertEquals(List.of(base - 180000, base - 60000), times(cache.navigateChunks(key, NavigationDirection.FORWARD, base - 300000, 100)));
	}

	@Test
	void withNoTicksLoadedTheVwapIsTheNearestSummarys() {
		TickCache cache = new TickCache(SubscriptionType.SUBSCRIPTION);
		TapeKey key = new TapeKey("8314", "20261211");
		cache.setLotSize(1);
		cache.addVolume(key, 1000, 100);
		cache.addVwap(key, 1000, 10.0);
		assertEquals(10.0, cache.getVwapAt(key, 3500).getVwap());
	}
}
