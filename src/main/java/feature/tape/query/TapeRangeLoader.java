package feature.tape.query;

import java.util.Map;

import solleza.xml.Tick;

import jutils.Logger;
import jutils.MarketCalendar;

/**
 * Puts the ticks one query returned for [from, to] into the chunks of their key: markers at the
 * query's start and end keep the covered range, a chunk overlapping the new one is extended, otherwise
 * the new chunk is added in time order, and chunks that touch are merged.
 */
class TapeRangeLoader {
	private final TapeKey key;
	private final String from;
	private final String to;
	private final TapeChunk chunk;
	private final Map chunksByDay;

	TapeRangeLoader(TapeKey key, String from, String to, TapeChunk chunk, Map chunksByDay) {
		this.key = key;
		this.from = from;
		this.to = to;
		this.chunk = chunk;
		this.chunksByDay = chunksByDay;
	}

	void load() {
		long start = parse(from);
		if (start > 0 && (chunk.isEmpty() || ((Tick) chunk.get(0)).getTime() > start)) {
			chunk.add(0, new ChunkEndMarker(start));
		}
		long end = parse(to);
		if (end > 0 && (chunk.isEmpty() || ((Tick) chunk.get(chunk.size() - 1)).getTime() < end)) {
			chunk.add(new ChunkEndMarker(end));
		}
		if (chunk.isEmpty()) {
			Logger.warn("No ticks loaded for " + key + " from " + from + " to " + to);
			return;
		}
		ChunkList chunks = (ChunkList) chunksByDay.get(key.getTag());
		if (chunks == null) {
			chunks = new ChunkList();
			chunksByDay.put(key.getTag(), chunks);
		}
		long startTime = ((Tick) chunk.get(0)).getTime();
		long endTime = ((Tick) chunk.get(chunk.size() - 1)).getTime();
		ExtendCandidate candidate = ChunkMerger.findExtendCandidate(chunks, startTime, endTime);
		if (candidate != null) {
			ChunkMerger.applyExtend(candidate, chunk, startTime, endTime);
		} else {
			ChunkMerger.addChunk(chunks, chunk);
		}
		ChunkMerger.mergeAdjacent(chunks);
	}

	private static long parse(String time) {
		if (Logger.isEmpty(time)) {
			return 0L;
		}
		try {
			return MarketCalendar.parseDate(time).getTimeInMillis();
		} catch (IllegalArgumentException e) {
			return 0L;
		}
	}
}
