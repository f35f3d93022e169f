package jclient.record;

import jclient.MarketContext;

/**
 * Price field for intraday initial margin.
 */
class IntradayInitProperty extends AbstractPriceField
{
	/**
	 * Constructs instance with given field name.
	 * 
	 * @param name the field name
	 */
	IntradayInitProperty(String name)
	{
		super(name);
	}

	/**
	 * Retrieves the current intraday initial margin price.
	 * 
	 * @param context the market context to retrieve data from
	 * @return the initial margin price
	 */
	@Override
	public double getPrice(MarketContext context)
	{
		// Reads and writes go straight to the context on every call, and this field object keeps
		// no copy of the margin.
		return context.getIntradayInitMargin();
	}

	/**
	 * Sets the intraday initial margin price.
	 * 
	 * @param context the market context to update
	 * @param price the new initial margin price
	 */
	@Override
	public void setPrice(MarketContext context, double price)
	{
		context.setIntradayInitMargin(price);
	}
}
