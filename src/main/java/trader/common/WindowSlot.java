package trader.common;

/**
 * A place for a window on the screen; empty until a window is opened in it.
 */
public class WindowSlot {

	private Object window;
	private java.awt.Rectangle bounds;

	public Object getWindow() {
		return window;
	}

	public void setWindow(Object window) {
		this.window = window;
	}

	public boolean isEmpty() {
		return window == null;
	}

	/** The saved place of the window the layout restore opens in this slot; null for a new window. */
	public java.awt.Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(java.awt.Rectangle bounds) {
		this.bounds = bounds;
	}
}
