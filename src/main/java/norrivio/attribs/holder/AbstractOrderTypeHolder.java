package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderState;

import norrivio.Attributes;

import trader.common.tag.ColumnTag;

/** Holds an order type of an order; the held type is the one applied to the order. */
public abstract class AbstractOrderTypeHolder extends HolderAttribute {

	public AbstractOrderTypeHolder(int tagID, ColumnTag tag, String type) {
		super( OrderState.class, tagID, tag, type );
	}

	public OrderState getDefaultValue() {
		return (OrderState) getValue();
	}

	public void setOrderTypeValue(OrderState type) {
		super.setValue( type );
	}

	/** Sets the type a market forces on the order; by default none is forced. */
	public void adjustForcedOrderType(Order order, Attributes attributes) {
	}

	public abstract void loadFromOrder(Order order);

	public abstract void applyToOrder(Order order);
}
