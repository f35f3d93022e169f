package feature.greekportfolio;

class GreekColumns$9 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$9(final String name)
	{
		super(name);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getMarketSize();
	}
}
