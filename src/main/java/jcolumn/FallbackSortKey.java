/*
 * Sort key that uses the row's order quantity; rows without an order get Double.MAX_VALUE.
 */
package jcolumn;

import jclient.Order;
import jclient.OrderRow;

class FallbackSortKey extends jcolumn.sort.SortKey {

	@Override
	public double getValue(OrderRow row) {
		
		final Order client = row.getOrder();
		return (client == null ? Double.MAX_VALUE : client.getQuantity());
	}
}
