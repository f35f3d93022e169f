package jclient.record;

import jclient.MarketContext;

/**
 * Price field for intraday maintenance margin.
 */
class IntradayMaintProperty extends AbstractPriceField
{
	/**
	 * Constructs instance with given field name.
	 * 
	 * @param name the field name
	 */
	IntradayMaintProperty(String name)
	{
		super(name);
	}

	/**
	 * Retrieves the current intraday maintenance margin price.
	 * 
	 * @param context the market context to retrieve data from
	 * @return the maintenance margin price
	 */
	@Override
	public double getPrice(MarketContext context)
	{
		// Same pattern as IntradayInitProperty for the maintenance margin. Every call goes to the
		// context, and nothing is cached here.
		return context.getIntradayMaintMargin();
	}

	/**
	 * Sets the intraday maintenance margin price.
	 * 
	 * @param context the market context to update
	 * @param price the new maintenance margin price
	 */
	@Override
	public void setPrice(MarketContext context, double price)
	{
		context.setIntradayMaintMargin(price);
	}
}
