package feature.integratedticket;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;
import pelbetec.selection.QuantitySpecification;

public class IntegratedTicketManager {
	/** Opens the order in the ticket: the order editor. */
	public <R> R openOrder(Order order, QuantitySpecification quantity) {
		return ClientApplication.getInstance().getOrderManager().getEditorDispatcher().dispatch(order, null);
	}

	/** Opens the ticket for a new order of the contract. */
	public <R> R openContract(ErrorCodes contract, QuantitySpecification quantity) {
		return ClientApplication.getInstance().getEntryLauncher().open(contract, null, quantity);
	}
}
