package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Runs the close action when the window is being closed. */
public class WindowCloseAdapter extends WindowAdapter {

	private ActionListener closeAction;

	public WindowCloseAdapter() {
	}

	public WindowCloseAdapter(ActionListener p0) {
		closeAction = p0;
	}

	public void windowClosing(WindowEvent p0) {
		closeAction.actionPerformed(new ActionEvent(p0.getWindow(), ActionEvent.ACTION_PERFORMED, "close"));
	}
}
