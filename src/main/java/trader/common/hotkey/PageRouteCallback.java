package trader.common.hotkey;

import jclient.ErrorCodes;
import jclient.GridCellPanel;
import jclient.OrderCreator;
import trader.order.ClientJob;

public class PageRouteCallback {
	public PageRouteCallback() {
	}

	public PageRouteCallback(HotkeyHandler a0, ErrorCodes a1, OrderCreator a2, GridCellPanel a3, ClientJob a4) {
	}
}
