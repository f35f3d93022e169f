package feature.greekportfolio;

class GreekColumns$5 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$5(final String name)
	{
		super(name);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getQuantity();
	}
}
