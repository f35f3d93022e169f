package trader.permticket;

import belvalio.WindowGroup;
import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import trader.common.factory.ApplicationFactory;
import trader.common.hotkey.PermTicketCallback;

/**
 * Opens permanent order tickets through the application factory's tickets: for a contract that
 * trades on its own (not a combo), and for an order not yet sent.
 */
public class PermTicketLauncher {

	private PermTicket tickets() {
		ApplicationFactory factory = ClientApplication.getInstance().service(ApplicationFactory.class);
		return factory == null ? null : factory.getPermTicket();
	}

	@SuppressWarnings("unchecked")
	public <R> R open(ErrorCodes a0, WindowGroup a1, PermTicketCallback a2) {
		PermTicket tickets = tickets();
		return tickets == null || !supports(a0) ? null : (R) tickets.open(a0, null);
	}

	public boolean supports(ErrorCodes a0) {
		return a0 != null && a0.getSymbol() != null && a0.getSecType() != null && a0.getSecType() != jfix.SecurityType.COMBO
				&& !a0.isCombo();
	}

	public boolean supportsOrder(Order a0) {
		return a0 != null && !a0.isSubmitted() && supports(a0.getContract());
	}

	@SuppressWarnings("unchecked")
	public <R> R openOrder(Order a0, WindowGroup a1) {
		PermTicket tickets = tickets();
		return tickets == null || !supportsOrder(a0) ? null : (R) tickets.open(a0.getContract(), a0);
	}
}
