package jclient;

import talrenex.PositionOrder;
import trader.order.OrderSource;

public class PositionOrderRouter {
	/** Places an order closing the account's position in the contract; a contract without a position gets none. */
	public void submit(PositionOrder a0) {
		ErrorCodes contract = a0.getContract();
		if (contract == null || !contract.getDetails().getPosition().hasPosition()) {
			return;
		}
		ClientApplication app = ClientApplication.getInstance();
		OrderCreator creator = OrderCreator.forClose(contract, a0.getAccount() != null ? a0.getAccount() : app.getAccountSpec(),
				contract.getDetails().getPosition().getSize(), 100, OrderSource.PRESERVED, ClosePosition.CLOSE_SINGLE_POSITION);
		creator.setTransmit(a0.isTransmit());
		app.getOrderManager().createOrder(contract, creator, null, null);
	}
}
