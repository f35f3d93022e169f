/*
 * Runnable that fires an update event for all columns of rows 0 through the feed's size on the
 * updater's model, so listeners redraw those rows.
 */
package feature.rss.newswire;

import javax.swing.event.TableModelEvent;

class ModelRefreshTask implements Runnable {
	final FeedTableUpdater updater;

	ModelRefreshTask(FeedTableUpdater updater) {
		this.updater = updater;
	}

	@Override
	public void run() {
		updater.model.fireTableChanged(new TableModelEvent(updater.model, 0, NewswireTableModel.getFeedOf(updater.model).size(),
				TableModelEvent.ALL_COLUMNS, TableModelEvent.UPDATE));
	}
}
