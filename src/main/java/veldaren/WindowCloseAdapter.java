package veldaren;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/** Tells the status handler that the dialog's window opened and, once it is closed, that it is gone. */
public class WindowCloseAdapter extends WindowAdapter {

	private final BaseDialog dialog;

	public WindowCloseAdapter() {
		this(null);
	}

	public WindowCloseAdapter(BaseDialog p0) {
		dialog = p0;
	}

	public void windowOpened(WindowEvent p0) {
		if (dialog != null)
			BaseDialog.notifyShownOf(dialog);
	}

	public void windowClosed(WindowEvent p0) {
		if (dialog != null)
			BaseDialog.notifyHiddenOf(dialog);
	}
}
