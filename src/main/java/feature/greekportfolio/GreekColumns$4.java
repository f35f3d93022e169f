package feature.greekportfolio;

class GreekColumns$4 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$4(final String name, final String explanation)
	{
		super(name, explanation);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getTheta();
	}
}
