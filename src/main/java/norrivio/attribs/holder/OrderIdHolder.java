/*
 * Exposes an order's id as a read-only string attribute: the value is copied from the order on
 * load and on every parse, while both write-back methods do nothing. It is shown only when the
 * order-id display setting is on and the order's account and contract pass the enabled check.
 */
package norrivio.attribs.holder;

import norrivio.Attributes;

import jclient.Order;

import jfix.LazyPanel;

import jibtypes.AttributeContext;
import jibtypes.OrderState;

import jmarketrules.MarketRules;

import trader.common.tag.Tags;

/** Holds the id of an order. */

public class OrderIdHolder extends StringHolder {
	public static OrderIdHolder INSTANCE = new OrderIdHolder();

	public OrderIdHolder() {
		super( 37, Tags.ORDER_ID);
		setAlternateTag( 3028);
	}

	public void loadFromOrder(Order order) {
		setStringValue( String.valueOf( order.getOrderId() ) );
	}

	public void applyToOrder(Order order) { 
	}
	
	@Override
	public void applyString(String tagValue, Order order, OrderState orderState) {
	}
	
	/**
	 * Any typed text is discarded in favour of the order's current id, so the parse reports
	 * success for every input.
	 */
	@Override
	public boolean parseValue(String tagValue, MarketRules mr, Order order) {
		// always recalculate order id at this point
		setStringValue( String.valueOf( order.getOrderId() ) );
		return true;
	}

	@Override
	public boolean isApplicable(Order order, Attributes attributes, AttributeContext attributeContext) {
		// The null check comes before the account and contract lookups, so a null order yields
		// false instead of throwing.
		return getApp().getSettings().isOrderIdShown()
				&& order != null
				&& LazyPanel.isEnabled( 
				order.getAccount(), order.getContract() );
	}

	@Override
	public boolean isEditable(Order order, Attributes attributes, AttributeContext attributeContext) {
		return false;
	}

	@Override
	public boolean isAvailable() {
		return getApp().getSettings().isOrderIdShown();
	}
}
