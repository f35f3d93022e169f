package trader.common;

import veldaren.BaseDialog;

public class WindowStatus {

	public WindowStatus() {
	}

	public WindowStatus(BaseDialog p0, WindowFlags p1) {
	}
}
