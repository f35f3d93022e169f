package jclient.record;

import jclient.MarketContext;

/**
 * Price field whose value subclasses read from and write to a MarketContext.
 */
public abstract class AbstractPriceField extends RecordField {

	public abstract double getPrice(final MarketContext source);

	public abstract void setPrice(final MarketContext source, final double price);

	public AbstractPriceField(final String textId) {
		super(textId);
	}

}
