/*
 * Property-change listener that asks the owning panel to refresh its visible rows on any property
 * change, whatever its name or value.
 */
package feature.pricehistory.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class PriceHistoryPropertyListener implements PropertyChangeListener {

    PriceHistoryPropertyListener(PriceHistoryPanel priceHistoryPanel) {
        this.owner = priceHistoryPanel;
    }

    final PriceHistoryPanel owner;


    @Override
    public void propertyChange(PropertyChangeEvent event) {
        PriceHistoryPanel.refreshVisibleRows(owner);
    }
}
