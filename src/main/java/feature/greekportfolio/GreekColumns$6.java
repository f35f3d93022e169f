package feature.greekportfolio;

class GreekColumns$6 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$6(final String name, final String explanation)
	{
		super(name, explanation);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getChangeInNetValue();
	}
}
