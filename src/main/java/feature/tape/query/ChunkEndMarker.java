package feature.tape.query;

import solleza.xml.Tick;

import jutils.MarketCalendar;

/**
 * Marks the end time a query reached in a chunk; it carries no trade, so price and size are unset.
 * Data appended later at or after its time replaces it.
 */
public class ChunkEndMarker implements Tick {
	private final long time;

	public ChunkEndMarker(long time) {
		this.time = time;
	}

	public long getTime() {
		return this.time;
	}

	public double getPrice() {
		return Double.MAX_VALUE;
	}

	public long getSize() {
		return Long.MAX_VALUE;
	}

	public String toString() {
		return "EndMarker: time=" + this.time + " date=" + new MarketCalendar(this.time).format();
	}
}
