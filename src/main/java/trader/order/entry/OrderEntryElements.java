package trader.order.entry;

import trader.common.composite.ComponentElement;

public class OrderEntryElements extends ComponentElement {
	public static final OrderEntryElements TICKET = new OrderEntryElements();

	public OrderEntryElements() {
	}
}
