package feature.greekportfolio;

class GreekColumns$3 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$3(final String name, final String explanation)
	{
		super(name, explanation);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getVega();
	}
}
