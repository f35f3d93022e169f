package pelbetec;

import jclient.ApplicationMode;
import jclient.ErrorCodes;
import jclient.OrderCreator;
import pelbetec.selection.SelectionRecord;
import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * Creates an order for the selected contract: its side, size and transmit flag are the action's,
 * the limit price is the row's ask for a buy and its bid for a sell (none known: a market order).
 */
public class CreateOrderAction extends HotkeyAction {
	private final OrderCreator creator = new OrderCreator(OrderSource.HOTKEY);

	public CreateOrderAction(String id, char side, int quantity, boolean transmit) {
		super(id, ApplicationMode.FINANCIAL_DATA);
		creator.setSide(side);
		creator.setQuantity(quantity);
		creator.setTransmit(transmit);
	}

	public boolean accepts(SelectionRecord[] records) {
		for (int i = 0; records != null && i < records.length; i++) {
			if (!records[i].isOrder() && records[i].getContract() != null) {
				return true;
			}
		}
		return false;
	}

	public OrderCreator getOrderCreator() {
		return creator.copy();
	}

	public OrderCreator prepare(OrderCreator c, SelectionRecord record) {
		ErrorCodes contract = record.getContract();
		double price = c.getSide() == '1' ? contract.marketData().getAsk() : contract.marketData().getBid();
		c.setLimitPrice(price > 0 ? price : 0.0);
		return c;
	}

	public boolean isTransmit() {
		return creator.isTransmit();
	}

	public void perform(HotkeyHandler handler, SelectionRecord[] records) throws ActionException {
		handler.createOrder(this, records);
	}
}
