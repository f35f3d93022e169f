package jclient;

import feature.welcome.WindowZOrderManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class ShowWelcomeListener extends WindowAdapter {
	public ShowWelcomeListener() {
	}

	private ManagedFrame frame;

	public ShowWelcomeListener(ManagedFrame a0, Object a1) {
		this.frame = a0;
	}

	public void fire() {
		if (this.frame == null) {
			return;
		}
		this.frame.removeWindowListener(this);
		WindowZOrderManager.getInstance().removeListener(this);
		this.frame.showWelcome();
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
