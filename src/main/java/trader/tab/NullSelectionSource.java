/*
 * An order source that always answers an empty array and false.
 */
package trader.tab;

import jclient.Order;

import trader.action.OrderSource;

class NullSelectionSource implements OrderSource {
	public Order[] getOrders() {
		return new Order[0];
	}

	public boolean hasOrders() {
		return false;
	}
}
