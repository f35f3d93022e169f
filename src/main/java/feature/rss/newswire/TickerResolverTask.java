package feature.rss.newswire;

import javax.swing.SwingUtilities;

/**
 * Runs every half second: when the model's feed changed off the event thread, the table reads it
 * again there.
 */
class TickerResolverTask implements Runnable
{
	final NewswireTableModel model;

	TickerResolverTask( NewswireTableModel model )
	{
		this.model = model;
	}

	public void run()
	{
		final FeedTableUpdater updater = NewswireTableModel.getUpdater( model );
		if( updater != null && updater.isDirty() )
		{
			SwingUtilities.invokeLater( new Runnable()
			{
				public void run()
				{
					updater.flush();
				}
			} );
		}
	}
}
