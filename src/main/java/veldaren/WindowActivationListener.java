package veldaren;

import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** Gives the owner of a non-modal dialog the focus back once the dialog is closed. */
public class WindowActivationListener implements WindowListener {

	private final BaseDialog dialog;

	public WindowActivationListener() {
		this(null);
	}

	public WindowActivationListener(BaseDialog p0) {
		dialog = p0;
	}

	public void windowActivated(WindowEvent p0) {
	}

	public void windowClosed(WindowEvent p0) {
		if (dialog != null)
			BaseDialog.activateOwnerOf(dialog);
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
