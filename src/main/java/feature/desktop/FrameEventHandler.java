package feature.desktop;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class FrameEventHandler implements AWTEventListener, ComponentListener {

	public FrameEventHandler() {
	}

	public FrameEventHandler(FrameOwner p0) {
	}

	public void componentHidden(ComponentEvent p0) {
	}

	public void componentMoved(ComponentEvent p0) {
	}

	public void componentResized(ComponentEvent p0) {
	}

	public void componentShown(ComponentEvent p0) {
	}

	public void eventDispatched(AWTEvent p0) {
	}
}
