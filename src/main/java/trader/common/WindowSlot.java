package trader.common;

public class WindowSlot {

	public Object getWindow() {
		return null;
	}

	public boolean isEmpty() {
		return false;
	}
}
