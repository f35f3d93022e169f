package veldaren.plaf;

public class PopupManager {

	public static Object getInstance() {
		return null;
	}
}
