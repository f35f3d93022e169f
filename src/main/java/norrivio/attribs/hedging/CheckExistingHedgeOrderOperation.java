package norrivio.attribs.hedging;

import java.util.List;

import jclient.ClientApplication;
import jclient.Order;
import jclient.OrderService;

import jutils.Logger;

/**
 * Sends the hedge order once the check found no working order of the hedge contract; with one
 * already working the hedge is not sent twice.
 */
class CheckExistingHedgeOrderOperation implements OrderService.ExistingOrdersCallback {

	final DeltaHedgingContract attribute;
	final Order order;

	CheckExistingHedgeOrderOperation(DeltaHedgingContract attribute, Order order) {
		this.attribute = attribute;
		this.order = order;
	}

	public void onExistingOrders(List existing) {
		if (existing.isEmpty()) {
			ClientApplication.getInstance().getOrderService().submit(order);
			return;
		}
		Logger.log("delta hedge not sent, " + existing.size() + " order(s) of the hedge contract working: " + order);
	}
}
