/*
 * Runnable that refreshes its panel when run.
 */
package feature.rss.newswire;

class PanelRefresher implements Runnable
{
	final NewswirePanel panel;

	PanelRefresher( NewswirePanel panel )
	{
		this.panel = panel;
	}

	public void run()
	{
		NewswirePanel.refresh( this.panel );
	}
}
