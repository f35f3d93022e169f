package obtator.jutils;

import java.util.List;

public class Util {
	public static boolean isDebugEnabled() {
		return false;
	}

	/** A string with a character other than white space. */
	public static boolean hasText(String a0) {
		return a0 != null && a0.trim().length() > 0;
	}

	public static boolean isEmpty(List a0) {
		return a0 == null || a0.isEmpty();
	}
}
