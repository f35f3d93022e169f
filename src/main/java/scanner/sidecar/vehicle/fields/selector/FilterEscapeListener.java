/*
 * Handles Escape in the filter in two stages. When there is text, one press clears it and
 * reapplies the filter. When the field is already empty, the press also reaches the view's
 * onEmptyFilterEscape.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.Logger;

class FilterEscapeListener implements ActionListener {
    final SelectorView view;
    final FilterBar filter;

    FilterEscapeListener(FilterBar filter, SelectorView view) {
        this.filter = filter;
        this.view = view;
    }

    public void actionPerformed(ActionEvent event) {
        // Read before clearFilter runs, which is what tells the two stages apart.
        boolean wasEmpty = Logger.isEmpty(this.filter.getFilterText());

        this.filter.clearFilter();
        SelectorView target = this.filter.view;
        if (SelectorItem.depth == 0) {
            target.applyFilter();
            if (!wasEmpty) {
                return;
            }

            target = this.filter.view;
        }

        target.onEmptyFilterEscape();
    }
}
