package veldaren.plaf;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import jclient.ManagedFrame;

public class ResizeTracker extends WindowAdapter implements ComponentListener {
	public ResizeTracker() {
	}

	public ResizeTracker(ManagedFrame a0) {
	}

	public void componentHidden(ComponentEvent a0) {
	}

	public void componentShown(ComponentEvent a0) {
	}

	public void componentMoved(ComponentEvent a0) {
	}

	public void componentResized(ComponentEvent a0) {
	}

	public void windowDeactivated(WindowEvent a0) {
	}

	public void windowActivated(WindowEvent a0) {
	}
}
