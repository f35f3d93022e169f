package feature.rss.newswire;

import javax.swing.SwingUtilities;

import feature.rss.ChangeKind;
import feature.rss.ContractSet;

/**
 * Listens to a newswire model's feed and has the table read it again on the event thread.
 */
class FeedTableUpdater implements ContractSet.Listener
{
	final NewswireTableModel model;
	private volatile boolean dirty;

	FeedTableUpdater( NewswireTableModel model )
	{
		this.model = model;
	}

	public void onChange( ChangeKind kind )
	{
		dirty = true;
		if( SwingUtilities.isEventDispatchThread() )
		{
			flush();
		}
	}

	/**
	 * Reads the feed again if it changed since the last read, then repaints every row.
	 */
	void flush()
	{
		if( !dirty )
		{
			return;
		}
		dirty = false;
		model.reload();
		new TableRefreshTask( this ).run();
	}

	boolean isDirty()
	{
		return dirty;
	}
}
