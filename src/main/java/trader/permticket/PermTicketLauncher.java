package trader.permticket;

import belvalio.WindowGroup;
import jclient.ErrorCodes;
import jclient.Order;
import trader.common.hotkey.PermTicketCallback;

public class PermTicketLauncher {
	public <R> R open(ErrorCodes a0, WindowGroup a1, PermTicketCallback a2) {
		return null;
	}

	public boolean supports(ErrorCodes a0) {
		return false;
	}

	public boolean supportsOrder(Order a0) {
		return false;
	}

	public <R> R openOrder(Order a0, WindowGroup a1) {
		return null;
	}
}
