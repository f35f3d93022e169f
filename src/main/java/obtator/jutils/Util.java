package obtator.jutils;

import java.util.List;

public class Util {
	public static boolean isDebugEnabled() {
		return false;
	}

	public static boolean hasText(String a0) {
		return false;
	}

	public static boolean isEmpty(List a0) {
		return false;
	}
}
