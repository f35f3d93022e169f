package veldaren;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WindowActivationListener implements WindowListener {

	public WindowActivationListener() {
	}

	public WindowActivationListener(BaseDialog p0) {
	}

	public void windowActivated(WindowEvent p0) {
	}

	public void windowClosed(WindowEvent p0) {
	}

	public void windowClosing(WindowEvent p0) {
	}

	public void windowDeactivated(WindowEvent p0) {
	}

	public void windowDeiconified(WindowEvent p0) {
	}

	public void windowIconified(WindowEvent p0) {
	}

	public void windowOpened(WindowEvent p0) {
	}
}
