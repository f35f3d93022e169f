package norrivio.attribs.holder;

import jclient.Order;

import jibtypes.OrderState;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.PriceException;
import trader.common.tag.ColumnTag;

/** Holds a number of an order; Double.MAX_VALUE means none. */
public abstract class DoubleHolder extends HolderAttribute {

	public DoubleHolder(int tagID, ColumnTag tag, String type) {
		super( Double.class, tagID, tag, type );
		setDoubleValue( Double.MAX_VALUE );
	}

	public double getDoubleValue() {
		return ((Double) getValue()).doubleValue();
	}

	public void setDoubleValue(double value) {
		setValue( new Double( value ) );
	}

	/** True while the held number is unset. */
	public boolean isInvalid() {
		return Logger.isUnset( getDoubleValue() );
	}

	public abstract void loadFromOrder(Order order);

	public abstract void applyToOrder(Order order);

	/** Reads the text into the holder; false when it holds no number. */
	public abstract boolean parseValue(String text, MarketRules mr, Order order) throws PriceException;

	public String formatPrice(MarketRules mr, Order order) {
		return mr.format( getDoubleValue() );
	}

	public boolean isOffsetRelative() {
		return false;
	}

	public ColumnTag getOffsetTag() {
		return getTag();
	}

	/** Reads the text and, when it holds a number, writes it to the order. */
	public void applyString(String text, Order order, OrderState type) throws PriceException {
		if ( parseValue( text, order.getMarketRules(), order ) && !isInvalid() ) {
			applyToOrder( order );
		}
	}
}
