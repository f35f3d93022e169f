/*
 * A time-only Tick whose price and size are Double.MAX_VALUE and Long.MAX_VALUE. TapeChunk and the
 * VWAP walks in TickCache detect it by its type and skip it.
 */
package feature.tape.query;

import solleza.xml.Tick;

import jutils.MarketCalendar;

public class Config implements Tick {
	/**
	 * A global, mutable switch that is read across the package. When it is set, the usual type
	 * checks and loops are bypassed.
	 */
	public static boolean bypassChecks = false;

	private final long time;

	public long getTime() {
	    return this.time;
  	}

	public double getPrice() {
	    return 1.7976931348623157E+308D;
	}

  	public long getSize() {
    	return 9223372036854775807L;
  	}

  	public boolean isSynthetic() {
    	return false;
  	}

	public Config(long Time) {
		this.time = Time;
	}

	public boolean isPlaceholder() {
		return false;
	}

	public String toString() {
		return "LinkTick: time=" + this.time + " date="
			+ new MarketCalendar(this.time).format();
	}
}
