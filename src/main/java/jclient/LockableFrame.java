package jclient;

import java.awt.Cursor;

import javax.swing.JFrame;

/** A frame that takes no input while a request of it is out: locked, it shows the wait cursor. */
public class LockableFrame extends JFrame {
	private int locks;

	public synchronized void lock() {
		if (locks++ == 0) {
			setEnabled(false);
			setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		}
	}

	public synchronized void unlock() {
		if (locks > 0 && --locks == 0) {
			setEnabled(true);
			setCursor(Cursor.getDefaultCursor());
		}
	}
}
