package trader.common.hotkey;

import jtable.basic.GridTable;

public class ClickCallback {
	public ClickCallback() {
	}

	public ClickCallback(HotkeyHandler a0, GridTable a1) {
	}
}
