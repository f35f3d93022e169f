package jclient;

/** A frame that brings itself to the front, with or without taking the focus. */
public class SelfRaisingWindow extends javax.swing.JFrame {

	public void raise(boolean p0) {
		boolean focusable = getFocusableWindowState();
		if (!p0) {
			setFocusableWindowState(false);
		}
		toFront();
		if (!p0) {
			setFocusableWindowState(focusable);
		}
	}
}
