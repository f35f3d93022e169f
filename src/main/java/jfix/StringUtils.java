package jfix;

public class StringUtils {
	public static boolean isEmpty(String a0) {
		return false;
	}

	public static <R> R resolveSymbol(String a0, SecurityType a1) {
		return null;
	}

	public static boolean isInvalid(String a0) {
		return false;
	}

	public static boolean isReserved(String a0) {
		return false;
	}

	public static <R> R normalize(String a0) {
		return null;
	}
}
