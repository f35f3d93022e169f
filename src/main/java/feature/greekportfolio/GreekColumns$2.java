package feature.greekportfolio;

class GreekColumns$2 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$2(final String name, final String explanation)
	{
		super(name, explanation);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getGamma();
	}
}
