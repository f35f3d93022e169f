package trader.tab;

public class MainFrameInfo {

	public Object getFrame() {
		return null;
	}

	public Object isShown() {
		return null;
	}
}
