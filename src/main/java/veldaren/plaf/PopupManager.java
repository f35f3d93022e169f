package veldaren.plaf;

public class PopupManager {

	public void closeAll() {
	}

	private static final PopupManager INSTANCE = new PopupManager();

	public static PopupManager getInstance() {
		return INSTANCE;
	}
}
