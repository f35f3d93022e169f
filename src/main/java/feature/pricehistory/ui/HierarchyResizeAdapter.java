/*
 * Calls the tape bar's handleResize whenever any ancestor container is resized, not only the bar
 * itself.
 */
package feature.pricehistory.ui;

import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

class HierarchyResizeAdapter extends HierarchyBoundsAdapter {
    final PriceHistoryTapeBar panel;
    HierarchyResizeAdapter(PriceHistoryTapeBar panel) {
        this.panel = panel;
    }
    @Override
    public void ancestorResized(HierarchyEvent e) {
        PriceHistoryTapeBar.handleResize(panel);
    }
}
