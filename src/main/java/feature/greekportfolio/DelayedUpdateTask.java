/*
 * Sets the owner view's active state, then starts its indicator when enabled or stops it
 * otherwise.
 */
package feature.greekportfolio;

class DelayedUpdateTask implements Runnable
{
	final boolean enabled;
	final GreekPortfolioView owner;

	DelayedUpdateTask(final GreekPortfolioView owner, final boolean enabled)
	{
        this.owner = owner;
        this.enabled = enabled;
	}

	public void run()
	{
		// Read before setActive runs; when set, the indicator is stopped even if enabled is true.
		final boolean bypass = PortfolioFlags.bypass;
		GreekPortfolioView.setActive(owner, enabled);

		if (!bypass && enabled)
		{
			GreekPortfolioView.getIndicator(owner).start();
			return;
		}

		GreekPortfolioView.getIndicator(owner).stop(true);
	}
}
