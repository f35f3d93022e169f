package trader.common.factory;

public class RestorableWindow {

	public void saveWorkspace(boolean p0) {
	}
}
