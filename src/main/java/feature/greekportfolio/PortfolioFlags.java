package feature.greekportfolio;

/**
 * Flags the greek portfolio's listeners read.
 */
final class PortfolioFlags
{
	static boolean bypass;

	private PortfolioFlags()
	{
	}
}
