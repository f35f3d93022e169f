package trader.order;

import jclient.Order;

/**
 * Hears that an order was transmitted.
 */
public interface TransmitListener {

	void onTransmitted(Order order);
}
