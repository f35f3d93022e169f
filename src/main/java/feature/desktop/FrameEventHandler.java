package feature.desktop;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/** Passes the moves of a tracked frame on to its dock handling. */
public class FrameEventHandler implements AWTEventListener, ComponentListener {
	private final FrameOwner frame;

	public FrameEventHandler() {
		this(null);
	}

	public FrameEventHandler(FrameOwner frame) {
		this.frame = frame;
	}

	public void componentHidden(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
		if (frame != null && e.getComponent() == frame) {
			FrameOwner.triggerHandleMove(frame, false);
		}
	}

	public void componentResized(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void eventDispatched(AWTEvent event) {
	}
}
