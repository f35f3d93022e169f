package trader.tab;

public class MainFrameInfo {

	public TabFrame getFrame() {
		return null;
	}

	public boolean isShown() {
		return false;
	}
}
