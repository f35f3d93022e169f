/*
 * Forwards every filter change on the FilterBar to its view's applyFilter, reaching the view
 * through the bar it was built with.
 */
package scanner.sidecar.vehicle.fields.selector;

import trader.common.qfilter.FilterEvent;
import trader.common.qfilter.FilterListener;

/**
 * Updates the view when the filter changes.
 */
class FilterChangeListener implements FilterListener {
    final FilterBar owner;

    FilterChangeListener(FilterBar owner) {
        this.owner = owner;
    }

    public void filterChanged(FilterEvent event) {
        this.owner.view.applyFilter();
    }
}
