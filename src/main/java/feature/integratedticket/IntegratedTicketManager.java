package feature.integratedticket;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import pelbetec.selection.QuantitySpecification;

public class IntegratedTicketManager {
	/** Opens the order in the ticket: the order editor. */
	public <R> R openOrder(Order a0, QuantitySpecification a1) {
		return ClientApplication.getInstance().getOrderManager().getEditorDispatcher().dispatch(a0, null);
	}

	/** Opens the ticket for a new order of the contract. */
	public <R> R openContract(ErrorCodes a0, QuantitySpecification a1) {
		return ClientApplication.getInstance().getEntryLauncher().open(a0, null, a1);
	}
}
