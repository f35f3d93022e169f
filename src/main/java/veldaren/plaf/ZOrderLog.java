package veldaren.plaf;

public class ZOrderLog {

	public static Object getInstance() {
		return null;
	}
}
