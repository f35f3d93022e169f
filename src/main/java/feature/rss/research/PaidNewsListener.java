/*
 * Turns a PAID_NEWS property change into a permissions-changed event on the owning research model
 * and ignores every other property.
 */
package feature.rss.research;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PaidNewsListener implements PropertyChangeListener {
  final ResearchModel owner;

  PaidNewsListener(ResearchModel owner) {
    this.owner = owner;
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // The name is compared by reference, so it matches only when the event carries the same
    // interned "PAID_NEWS" string instance.
    if ("PAID_NEWS" == evt.getPropertyName()) {
      owner.fireModelEvent(ResearchModelEvent.Type.PERMISSIONS_CHANGED);
    }
  }
}
