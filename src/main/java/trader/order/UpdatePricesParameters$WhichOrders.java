package trader.order;

public enum UpdatePricesParameters$WhichOrders {
	INACTIVE_ORDERS_ONLY, OPEN_ORDERS_ONLY;
}
