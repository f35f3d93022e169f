package feature.greekportfolio;

class GreekColumns$1 extends GreekColumns$AbstractNumberColumn
{
	GreekColumns$1(final String name, final String explanation)
	{
		super(name, explanation);
	}

	double getNumber(final PortfolioRow row)
	{
		return row.getDelta();
	}
}
