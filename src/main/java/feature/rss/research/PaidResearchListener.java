/*
 * Watches property changes and empties the cache held by an ApplyColumnsTask whenever the
 * PAID_RESEARCH property changes, so entries built under the earlier value are discarded.
 */
package feature.rss.research;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import jutils.Logger;

/**
 * Clears the cache when the PAID_RESEARCH property changes.
 */
class PaidResearchListener implements PropertyChangeListener {
    final ApplyColumnsTask task;

    PaidResearchListener(ApplyColumnsTask task) {
        this.task = task;
    }

    public void propertyChange(PropertyChangeEvent event) {
        if (Logger.areEqual("PAID_RESEARCH", event.getPropertyName())) {
            // The clear runs while holding the task's monitor, the same lock any other code
            // synchronizing on the task takes.
            synchronized (task) {
                ApplyColumnsTask.accessCache(task).clear();
            }
        }
    }
}
