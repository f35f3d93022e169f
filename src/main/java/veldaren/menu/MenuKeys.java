package veldaren.menu;

public class MenuKeys {

	public static String keyFor(Object p0) {
		return null;
	}
}
