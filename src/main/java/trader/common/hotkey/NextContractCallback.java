package trader.common.hotkey;

import pelbetec.selection.SelectionRecord;

public class NextContractCallback {
	public NextContractCallback() {
	}

	public NextContractCallback(HotkeyHandler a0, SelectionRecord a1) {
	}
}
