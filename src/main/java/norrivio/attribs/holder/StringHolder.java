package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderState;

import jmarketrules.MarketRules;

import trader.common.tag.ColumnTag;

/** Holds a text of an order; null means none. */
public abstract class StringHolder extends HolderAttribute {

	public StringHolder(int tagID, ColumnTag tag) {
		super( String.class, tagID, tag );
	}

	public String getStringValue() {
		return (String) getValue();
	}

	public void setStringValue(String value) {
		setValue( value );
	}

	public abstract void loadFromOrder(Order order);

	public abstract void applyToOrder(Order order);

	/** Reads the text into the holder; false when it is not a value. */
	public boolean parseValue(String text, MarketRules mr, Order order) {
		setStringValue( text );
		return true;
	}

	/** Reads the text and, when it is a value, writes it to the order. */
	public void applyString(String text, Order order, OrderState type) {
		if ( parseValue( text, order.getMarketRules(), order ) ) {
			applyToOrder( order );
		}
	}
}
