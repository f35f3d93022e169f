package jclient;

import feature.welcome.WindowZOrderManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class HideWelcomeListener extends WindowAdapter {
	public HideWelcomeListener() {
	}

	private ManagedFrame frame;

	public HideWelcomeListener(ManagedFrame a0, Object a1) {
		this.frame = a0;
	}

	public void fire() {
		if (this.frame == null) {
			return;
		}
		this.frame.removeWindowListener(this);
		WindowZOrderManager.getInstance().removeListener(this);
		this.frame.hideWelcome();
	}

	public void windowDeactivated(WindowEvent a0) {
	}

	public void windowActivated(WindowEvent a0) {
		fire();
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
