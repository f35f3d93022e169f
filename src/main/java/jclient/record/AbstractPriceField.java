package jclient.record;

import jclient.QuoteRow;

/**
 * Price field whose value subclasses read from and write to a QuoteRow.
 */
public abstract class AbstractPriceField extends RecordField {

	public abstract double getPrice(final QuoteRow source);

	public abstract void setPrice(final QuoteRow source, final double price);

	public AbstractPriceField(final String textId) {
		super(textId);
	}

}
