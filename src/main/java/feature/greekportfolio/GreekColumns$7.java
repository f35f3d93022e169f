package feature.greekportfolio;

class GreekColumns$7 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$7(final String name)
	{
		super(name);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getNetValue();
	}
}
