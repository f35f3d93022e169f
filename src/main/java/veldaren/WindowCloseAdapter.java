package veldaren;

import java.awt.event.WindowAdapter;

public class WindowCloseAdapter extends WindowAdapter {

	public WindowCloseAdapter() {
	}

	public WindowCloseAdapter(BaseDialog p0) {
	}
}
