package jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Writes each window event of the frame to the trace log. */
public class TracingWindowListener extends WindowAdapter {
	private ManagedFrame frame;

	public TracingWindowListener() {
	}

	public TracingWindowListener(ManagedFrame a0) {
		frame = a0;
	}

	private void trace(WindowEvent a0) {
		jutils.Logger.trace(frame.getWindowName() + ": " + a0.paramString());
	}

	public void windowDeactivated(WindowEvent a0) {
		trace(a0);
	}

	public void windowActivated(WindowEvent a0) {
		trace(a0);
	}

	public void windowDeiconified(WindowEvent a0) {
		trace(a0);
	}

	public void windowIconified(WindowEvent a0) {
		trace(a0);
	}

	public void windowClosed(WindowEvent a0) {
		trace(a0);
	}

	public void windowClosing(WindowEvent a0) {
		trace(a0);
	}
}
