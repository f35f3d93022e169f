package obtator.jutils;

import java.util.List;

public class Util {
	/** The debug switch of the log (the jutils.debug property). */
	public static boolean isDebugEnabled() {
		return jutils.Logger.isDebugEnabled();
	}

	/** A string with a character other than white space. */
	public static boolean hasText(String a0) {
		return a0 != null && a0.trim().length() > 0;
	}

	public static boolean isEmpty(List a0) {
		return a0 == null || a0.isEmpty();
	}
}
