package trader.common.hotkey;

import jclient.ErrorCodes;
import jclient.GridCellPanel;

public class PageContractCallback {
	public PageContractCallback() {
	}

	public PageContractCallback(HotkeyHandler a0, GridCellPanel a1, ErrorCodes a2) {
	}
}
