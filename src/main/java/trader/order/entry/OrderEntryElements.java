package trader.order.entry;

public enum OrderEntryElements {
	TICKET;
}
