/*
 * Collapsible panel of the rebalance window whose minimum height becomes zero while it is
 * collapsed.
 */
package trader.rebalance;

import feature.ui.ApplyFiltersTask;

import java.awt.Component;
import java.awt.Dimension;

import trader.common.tag.ColumnTag;

class RebalancePanel extends ApplyFiltersTask {

    final RebalanceWindow window;

    RebalancePanel(RebalanceWindow window, ColumnTag layout, boolean primary, Component mainPanel) {
        super(layout, primary, mainPanel);
        this.window = window;
    }

    @Override
    public Dimension getMinimumSize() {
        // The returned Dimension is changed directly.
        Dimension size = super.getMinimumSize();
        if (isCollapsed()) {
            // Only the height is zeroed; the width from the superclass is kept.
            size.height = 0;
        }
        return size;
    }
}
