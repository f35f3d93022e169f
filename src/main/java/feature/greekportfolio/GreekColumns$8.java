package feature.greekportfolio;

class GreekColumns$8 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$8(final String name)
	{
		super(name);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getMarketPrice();
	}
}
