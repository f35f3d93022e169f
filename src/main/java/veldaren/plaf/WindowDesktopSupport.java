package veldaren.plaf;

public class WindowDesktopSupport {

	public static Object getInstance() {
		return null;
	}
}
