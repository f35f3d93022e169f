package trader.permticket;

import belvalio.WindowGroup;
import jclient.ErrorCodes;
import trader.common.hotkey.PermTicketCallback;

public class PermTicketLauncher {
	public <R> R open(ErrorCodes a0, WindowGroup a1, PermTicketCallback a2) {
		return null;
	}
}
