/*
 * Raw Comparator that casts both arguments to Close and orders them by their time values' own
 * compareTo; the stored controller plays no part in the ordering.
 */
package feature.tape.navigation;

import solleza.xml.Close;

import java.util.Comparator;

/**
 * Orders Close records by time.
 *
 */
class CloseTimeComparator implements Comparator {
	final TapeChartController navigator;

	CloseTimeComparator(TapeChartController navigator) {
		this.navigator = navigator;
	}

	public int compareByTime(Close p1, Close p2) {
			return p1.getTime().compareTo(p2.getTime());
	}

	@Override
	public int compare(Object oArg1, Object oArg2) {
			// A non-Close argument fails here with ClassCastException.
			Close arg1 = (Close) oArg1;
			Close arg2 = (Close) oArg2;
			return compareByTime(arg1, arg2);
	}
}
