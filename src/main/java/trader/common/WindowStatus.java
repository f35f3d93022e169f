package trader.common;

import veldaren.BaseDialog;

/** The status of a dialog: the dialog and the flags it was made with. */
public class WindowStatus {

	private BaseDialog dialog;
	private WindowFlags flags;

	public WindowStatus() {
	}

	public WindowStatus(BaseDialog p0, WindowFlags p1) {
		dialog = p0;
		flags = p1;
	}

	public BaseDialog getDialog() {
		return dialog;
	}

	public WindowFlags getFlags() {
		return flags;
	}
}
