package trader.common.hotkey;

import jtable.basic.GridTable;

public class WindowInfo {
	public WindowInfo() {
	}

	public WindowInfo(GridTable a0) {
	}

	public <R> R a(GridTable a0) {
		return null;
	}
}
