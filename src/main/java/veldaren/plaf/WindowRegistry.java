package veldaren.plaf;

public class WindowRegistry {

	public static Object getInstance() {
		return null;
	}
}
