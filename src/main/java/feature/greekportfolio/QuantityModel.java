package feature.greekportfolio;

/**
 * The quantity held of the option selected in the portfolio table.
 */
class QuantityModel
{
	private final GreekPortfolioModel portfolio;
	private ListEntry entry;

	QuantityModel(final GreekPortfolioModel portfolio)
	{
		this.portfolio = portfolio;
	}

	void setEntry(final ListEntry entry)
	{
		this.entry = entry;
	}

	ListEntry getEntry()
	{
		return entry;
	}

	/** The quantity held, null with no option selected. */
	Integer getValue()
	{
		return entry == null ? null : Integer.valueOf(entry.getQuantity());
	}

	void setValue(final Integer value)
	{
		if (entry != null && value != null)
		{
			portfolio.setQuantity(entry, value.intValue());
		}
	}
}
