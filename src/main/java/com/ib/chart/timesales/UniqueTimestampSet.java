package com.ib.chart.timesales;

import java.util.TreeSet;

/**
 * Sorted set of timestamps used to make each added time unique.
 */
public class UniqueTimestampSet extends TreeSet {
	private static final int MIN_COUNT = 10;
	private static final int MAX_SPAN = 3000;

	public UniqueTimestampSet() {
		super(new TimestampComparator());
	}

	// Bumps the time until it is not in the set yet, adds it and trims the oldest entries
	// once the set has grown and an unchanged time became the newest one.
	public long addUnique(long time) {
		Long vc = new Long(time);
		boolean changed = false;

		// Collisions are resolved by stepping one unit forward, for example 100, 101 taken gives
		// 102.
		while (this.contains(vc)) {
			time = time + 1L;
			vc = new Long(time);
			changed = true;
			if (Tick2.flag != 0) {
				return time;
			}
		}

		this.add(vc);
		// Trimming starts only past ten entries and never after a bumped time.
		if (Tick2.flag != 0 || this.size() <= MIN_COUNT || changed) {
			return time;
		}

		Long oldLast = (Long) this.last();
		if (vc.equals(oldLast)) {
			Long oldFirst = (Long) this.first();
			this.remove(oldFirst);
			Long newFirst = (Long) this.first();
			// The next oldest entry is dropped too when it lies more than 3000 units before the
			// new time.
			long delta = time - newFirst;
			if (delta > MAX_SPAN) {
				this.remove(newFirst);
			}
		}

		return time;
	}
}
