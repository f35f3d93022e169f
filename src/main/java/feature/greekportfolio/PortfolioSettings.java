package feature.greekportfolio;

/**
 * The settings applied to a greek portfolio: the underlying price to work it out at (none for the
 * underlying's own).
 */
class PortfolioSettings
{
	private Double savedValue;

	Double getSavedValue()
	{
		return savedValue;
	}

	void setSavedValue(final Double savedValue)
	{
		this.savedValue = savedValue;
	}
}
