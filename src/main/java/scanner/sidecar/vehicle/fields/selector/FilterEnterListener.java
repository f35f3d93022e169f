/*
 * Clears the filter text when the filter bar's clear button fires; it is attached in
 * FilterBar.createClearButton.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterEnterListener implements ActionListener {
    final FilterBar filter;

    FilterEnterListener(FilterBar filter) {
        this.filter = filter;
    }

    public void actionPerformed(ActionEvent event) {
        this.filter.clearFilter();
    }
}
