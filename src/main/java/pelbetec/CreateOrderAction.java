package pelbetec;

import jclient.ApplicationMode;
import jclient.ErrorCodes;
import jclient.OrderCreator;
import pelbetec.selection.SelectionRecord;
import trader.common.hotkey.HotkeyHandler;
import trader.order.OrderSource;

/**
 * Creates an order for the selected contract: its side, size and transmit flag are the action's,
 * the limit price comes from the row's quote as the action's price says (by default the ask for a
 * buy and the bid for a sell; none known: a market order).
 */
public class CreateOrderAction extends HotkeyAction {
	private final OrderCreator creator = new OrderCreator(OrderSource.HOTKEY);
	private OrderPrice price = OrderPrice.ASK_BID;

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
		c.setLimitPrice(price.priceFor(c.getSide(), contract.marketData().getBid(), contract.marketData().getAsk(), contract.marketData().getLast(), contract.getMarketRules() != null ? contract.getMarketRules() : jmarketrules.MarketRules.DEFAULT));
		return c;
	}

	/** The hotkey's own settings: the size of its orders and where their price comes from. */
	public int getQuantity() {
		return creator.getQuantity();
	}

	public void setQuantity(int quantity) {
		creator.setQuantity(quantity);
	}

	public OrderPrice getPrice() {
		return price;
	}

	public void setPrice(OrderPrice price) {
		this.price = price;
	}

	public boolean isTransmit() {
		return creator.isTransmit();
	}

	public void perform(HotkeyHandler handler, SelectionRecord[] records) throws ActionException {
		handler.createOrder(this, records);
	}
}
