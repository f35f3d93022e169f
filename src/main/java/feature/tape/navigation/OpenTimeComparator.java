/*
 * Raw Comparator that casts both arguments to Open and orders them by their time values'
 * compareTo; the controller field is not used.
 */
package feature.tape.navigation;

import solleza.xml.Open;

import java.util.Comparator;

/**
 * Orders Open records by time.
 *
 */
class OpenTimeComparator implements Comparator {
	final TapeChartController navigator;

	OpenTimeComparator(TapeChartController navigator) {
		this.navigator = navigator;
	}

	public int compareByTime(Open p1, Open p2) {
		return p1.getTime().compareTo(p2.getTime());
	}

	@Override
	public int compare(Object oArg1, Object oArg2) {
		Open arg1 = (Open) oArg1;
		Open arg2 = (Open) oArg2;
		return compareByTime(arg1, arg2);
	}
}
