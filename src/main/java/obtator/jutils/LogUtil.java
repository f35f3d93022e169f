package obtator.jutils;

import jutils.Logger;

/**
 * The log as the portfolio analysis writes to it.
 */
public class LogUtil {

	public static void log(String s) {
		Logger.log(s);
	}

	public static void warning(String s) {
		Logger.warning(s);
	}

	public static void error(String s, Throwable t) {
		Logger.error(s, t);
	}
}
