package veldaren.plaf;

public class ThemeSupport {
	public static boolean isDarkTheme() {
		return false;
	}
}
