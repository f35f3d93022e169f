/*
 * Reloads the owner tab's table when run.
 */
package feature.greekportfolio;

class ReloadTask implements Runnable
{
	final PortfolioTab owner;

	ReloadTask(final PortfolioTab owner)
	{
        this.owner = owner;
	}

	public void run()
	{
        PortfolioTab.getTable(owner).reload();
	}
}
