/*
 * Keeps timed samples in arrival order, drops those older than windowMs as new ones arrive, and
 * averages or totals the samples inside a requested look-back interval. Every insertion through
 * add goes through addSample, so each element must be a Sample.
 */
package jutils.health;

import java.util.ArrayList;

import jutils.Logger;

public class TimedSampleList extends ArrayList {
	public double average(long interval) {
		return NameComparator.average(aggregate(interval));
	}

	public double total(long interval) {
		return NameComparator.total(aggregate(interval));
	}

	public String formatAverage(long interval) {
		return Logger.formatNumber(average(interval));
	}

	public String formatTotal(long interval) {
		return Logger.formatNumber(total(interval));
	}

	private final long windowMs;
	public static final long THIRTY_SECONDS_MS = 30000L;
	public static final long ONE_MINUTE_MS = 60000L;
	public static final long THIRTY_MINUTES_MS = 1800000L;
	public static final long FIVE_MINUTES_MS = 300000L;

	public TimedSampleList(long windowMs) {
		this.windowMs = windowMs;
	}

	public boolean addSample(Sample sample) {
		boolean answer = super.add(sample);
		// Trims from the front, which assumes samples arrive in time order; e.g. with windowMs
		// 60000 at time 100000, a sample at 30000 is removed and one at 50000 stops the loop. In
		// beta mode at most one sample is removed per add.
		while (((Sample) get(0)).getTime() < System
				.currentTimeMillis() - windowMs) {
			remove(0);
			if (DeadlockMonitor.betaMode != 0) {
				break;
			}
		}

		return answer;
	}

	// an interval of 0 takes only the newest sample
	private NameComparator aggregate(long interval) {
		int count = 0;
		double total = 0.0D;

		if (interval == 0L) {
			if (size() != 0) {
				total = ((Sample) get(size() - 1)).getValue();
				count = 1;
			}
		} else {
			for (Sample curr : (Iterable<Sample>) this) {
				// Keeps samples no older than the interval, e.g. interval 30000 at time 100000
				// counts those from 70000 on; an empty list gives total 0 and count 0.
				if (curr.getTime() < System.currentTimeMillis() - interval)
					continue;
				count++;
				total += curr.getValue();
			}
		}

		return new NameComparator(total, count);
	}

	@Override
	public boolean add(Object o) {
		// A non-Sample argument fails the cast with ClassCastException.
		return addSample((Sample) o);
	}
}
