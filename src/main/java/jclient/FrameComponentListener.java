package jclient;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

public class FrameComponentListener implements ComponentListener {
	public FrameComponentListener() {
	}

	public FrameComponentListener(ManagedFrame a0) {
	}

	public void componentHidden(ComponentEvent a0) {
	}

	public void componentShown(ComponentEvent a0) {
	}

	public void componentMoved(ComponentEvent a0) {
	}

	public void componentResized(ComponentEvent a0) {
	}
}
