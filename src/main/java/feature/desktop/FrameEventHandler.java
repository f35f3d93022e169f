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

	public void componentHidden(ComponentEvent p0) {
	}

	public void componentMoved(ComponentEvent e) {
		if (frame != null && e.getComponent() == frame) {
			FrameOwner.triggerHandleMove(frame, false);
		}
	}

	public void componentResized(ComponentEvent p0) {
	}

	public void componentShown(ComponentEvent p0) {
	}

	public void eventDispatched(AWTEvent p0) {
	}
}
