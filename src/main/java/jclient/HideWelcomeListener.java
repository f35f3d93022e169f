package jclient;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HideWelcomeListener extends WindowAdapter {
	public HideWelcomeListener() {
	}

	public HideWelcomeListener(ManagedFrame a0, Object a1) {
	}

	public void windowDeactivated(WindowEvent a0) {
	}

	public void windowActivated(WindowEvent a0) {
	}

	public void windowDeiconified(WindowEvent a0) {
	}

	public void windowIconified(WindowEvent a0) {
	}

	public void windowClosed(WindowEvent a0) {
	}

	public void windowClosing(WindowEvent a0) {
	}
}
