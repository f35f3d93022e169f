/*
 * Samples for five seconds with a timed sample list, then returns its text report.
 */
package jutils;

public class StackReport {
	private static final long TIMEOUT_MILLIS = 5000;

	public static String dump() {
		TimedSampleList list = new TimedSampleList( true);
		list.start();
		Contract2.sleep( TIMEOUT_MILLIS);
		list.stop();
		return list.toString();
	}
}
