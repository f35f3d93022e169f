package trader.common;


import java.awt.Component;
import java.awt.Window;

/**
 * A place in the window layout that holds at most one frame, and the window that owns it.
 */
public class FrameSlot {

	private final Window m_owner;
	private Component m_frame;

	public FrameSlot(Window owner) {
		m_owner = owner;
	}

	public Window owner() {
		return m_owner;
	}

	/** True while no frame is shown in this slot. */
	public boolean isEmpty() {
		return m_frame == null || !m_frame.isDisplayable();
	}

	public Component get() {
		return m_frame;
	}

	public Component getFrame() {
		return m_frame;
	}

	public void set(Component frame) {
		m_frame = frame;
	}

	/** The main window takes this slot; null empties it. */
	public void setMainWindow(java.awt.Window window) {
		set(window);
	}

	public void setMainWindow(Object window) {
		set(window instanceof Component ? (Component) window : null);
	}
}
