/*
 * Starts the owning panel's refresh timer on every property change it receives, whatever the
 * property name or value.
 */
package feature.tape.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TapeChangeListener implements PropertyChangeListener {
    final TapeTimeSalesPanel owner;

    TapeChangeListener(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        TapeTimeSalesPanel.getRefreshTimer(owner).start();
    }

}
