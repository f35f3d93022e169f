package feature.integratedticket;

import jclient.ErrorCodes;
import jclient.Order;
import pelbetec.selection.QuantitySpecification;

public class IntegratedTicketManager {
	public <R> R openOrder(Order a0, QuantitySpecification a1) {
		return null;
	}

	public <R> R openContract(ErrorCodes a0, QuantitySpecification a1) {
		return null;
	}
}
