package norrivio.attribs.holder;

import jclient.Order;
import jclient.QuantityCheck;

import jutils.Logger;

/** Adjusts the order's type once its size has been checked. */
class QuantityCheckCallback implements QuantityCheck.Callback {

	final Order order;

	QuantityCheckCallback(Order order) {
		this.order = order;
	}

	public void onValid(int quantity) {
		OrderTypeHolder.autoAdjustType( order, false );
	}

	public void onInvalid(String text) {
		Logger.log( "Order type not adjusted, invalid size " + text + " for:" + order );
	}
}
