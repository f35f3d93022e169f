package trader.common;

import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class WindowCloseAdapter implements WindowListener {

	public WindowCloseAdapter() {
	}

	public WindowCloseAdapter(ActionListener p0) {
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
