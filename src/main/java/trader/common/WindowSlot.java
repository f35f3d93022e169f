package trader.common;

/**
 * A place for a window on the screen; empty until a window is opened in it.
 */
public class WindowSlot {

	private Object window;

	public Object getWindow() {
		return window;
	}

	public void setWindow(Object window) {
		this.window = window;
	}

	public boolean isEmpty() {
		return window == null;
	}
}
