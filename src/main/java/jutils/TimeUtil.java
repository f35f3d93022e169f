package jutils;

/**
 * The clock the news code reads.
 */
public class TimeUtil {

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
