package veldaren.plaf;

public class PopupManager {

	public void closeAll() {
	}

	public static PopupManager getInstance() {
		return null;
	}
}
