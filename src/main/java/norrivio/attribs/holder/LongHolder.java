package norrivio.attribs.holder;

import jclient.Order;

import trader.common.tag.ColumnTag;

/** Holds a whole number of an order; Long.MAX_VALUE means none. */
public abstract class LongHolder extends HolderAttribute {

	public LongHolder(int tagID, ColumnTag tag) {
		super( Long.class, tagID, tag );
		setLongValue( Long.MAX_VALUE );
	}

	public long getLongValue() {
		return ((Long) getValue()).longValue();
	}

	public void setLongValue(long value) {
		setValue( new Long( value ) );
	}

	public abstract void loadFromOrder(Order order);

	public abstract void applyToOrder(Order order);
}
