package feature.tape.query;

import com.ib.chart.timesales.TimeSalesRange;

import solleza.xml.Tick;

/**
 * Reads the cached chunks of one key: the ticks before or after a time, and the part of a query
 * window that the cache does not hold yet.
 */
class ChunkNavigator {
	private ChunkNavigator() {
	}

	/**
	 * Going backward: the part of the window before the chunk that holds its end, not earlier than
	 * the session's open.
	 */
	static TimeSalesRange clampWindow(TimeSalesRange window, ChunkList chunks, PriceBound bound) {
		long start = window.getStartMillis();
		long end = window.getEndMillis();
		TapeChunk c = findChunk(chunks, end);
		if (c != null) {
			end = Math.min(end, firstTime(c));
		}
		if (bound != null && bound.hasOpen()) {
			long open = bound.getOpen().getTimeMillis();
			if (open > 0 && start < open) {
				start = open;
			}
		}
		return new TimeSalesRange(start, Math.max(start, end));
	}

	/**
	 * Going forward: the part of the window after the chunk that holds its start, not later than
	 * the session's close.
	 */
	static TimeSalesRange extendWindow(TimeSalesRange window, ChunkList chunks, PriceBound bound) {
		long start = window.getStartMillis();
		long end = window.getEndMillis();
		TapeChunk c = findChunk(chunks, start);
		if (c != null) {
			start = Math.max(start, lastTime(c));
		}
		if (bound != null && bound.hasClose()) {
			long close = bound.getClose().getTimeMillis();
			if (close > 0 && end > close) {
				end = close;
			}
		}
		return new TimeSalesRange(start, Math.max(start, end));
	}

	/**
	 * Up to count ticks up to time (the newest first taken) from the chunk that holds time, or null when no chunk does.
	 */
	static TapeChunk tailAt(ChunkList chunks, long time, int count) {
		TapeChunk c = findChunk(chunks, time);
		if (c == null) {
			return null;
		}
		TapeChunk part = new TapeChunk();
		for (int i = c.size() - 1; i >= 0 && part.size() < count; i--) {
			Tick t = (Tick) c.get(i);
			if (t.getTime() <= time && isData(t)) {
				part.add(0, t);
			}
		}
		return part;
	}

	/**
	 * Up to count ticks after time from the chunk that holds time, or null when no chunk does.
	 */
	static TapeChunk sliceAfter(ChunkList chunks, long time, int count) {
		TapeChunk c = findChunk(chunks, time);
		if (c == null) {
			return null;
		}
		TapeChunk part = new TapeChunk();
		for (int i = 0; i < c.size() && part.size() < count; i++) {
			Tick t = (Tick) c.get(i);
			if (t.getTime() > time && isData(t)) {
				part.add(t);
			}
		}
		return part;
	}

	private static boolean isData(Tick t) {
		return !(t instanceof Config) && !(t instanceof ChunkEndMarker);
	}

	private static TapeChunk findChunk(ChunkList chunks, long time) {
		for (int i = 0; i < chunks.size(); i++) {
			TapeChunk c = (TapeChunk) chunks.get(i);
			if (!c.isEmpty() && firstTime(c) <= time && time <= lastTime(c)) {
				return c;
			}
		}
		return null;
	}

	private static long firstTime(TapeChunk c) {
		return ((Tick) c.get(0)).getTime();
	}

	private static long lastTime(TapeChunk c) {
		return ((Tick) c.get(c.size() - 1)).getTime();
	}
}
