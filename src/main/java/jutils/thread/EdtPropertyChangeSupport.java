package jutils.thread;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingUtilities;

class EdtPropertyChangeSupport extends PropertyChangeSupport {

	final BackgroundTask worker;

	EdtPropertyChangeSupport(BackgroundTask worker, Object sourceBean) {
		super(sourceBean);
		this.worker = worker;
	}

	/**
	 * Fires the event directly when on the event dispatch thread,
	 * otherwise hands it over to be fired there.
	 *
	 * @param evt  The <code>PropertyChangeEvent</code> object.
	 * @see #addPropertyChangeListener
	 */
	@Override
	public void firePropertyChange(final PropertyChangeEvent evt) {
		// On the event dispatch thread the event is fired straight away, so listeners run
		// synchronously.
		if (SwingUtilities.isEventDispatchThread()) {
			super.firePropertyChange(evt);
			return;
		}
		// Otherwise it is queued for the dispatch thread through the shared publisher, which
		// batches events.
		BackgroundTask.getEdtPublisher().publish(new Runnable[] { new NewsItem(this, evt) });
	}

}
