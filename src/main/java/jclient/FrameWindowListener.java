package jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Marks the frame current when it is activated and clears it when it is closed. */
public class FrameWindowListener extends WindowAdapter {
	private ManagedFrame frame;

	public FrameWindowListener() {
	}

	public FrameWindowListener(ManagedFrame a0) {
		frame = a0;
	}

	public void windowActivated(WindowEvent a0) {
		frame.markCurrent();
	}

	public void windowClosed(WindowEvent a0) {
		frame.clearCurrent();
	}
}
