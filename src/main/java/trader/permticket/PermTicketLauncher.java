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
	public <R> R open(ErrorCodes contract, WindowGroup group, PermTicketCallback callback) {
		PermTicket tickets = tickets();
		return tickets == null || !supports(contract) ? null : (R) tickets.open(contract, null);
	}

	public boolean supports(ErrorCodes contract) {
		return contract != null && contract.getSymbol() != null && contract.getSecType() != null && contract.getSecType() != jfix.SecurityType.COMBO
				&& !contract.isCombo();
	}

	public boolean supportsOrder(Order order) {
		return order != null && !order.isSubmitted() && supports(order.getContract());
	}

	@SuppressWarnings("unchecked")
	public <R> R openOrder(Order order, WindowGroup group) {
		PermTicket tickets = tickets();
		return tickets == null || !supportsOrder(order) ? null : (R) tickets.open(order.getContract(), order);
	}
}
