/*
 * Recomputes the panel's visible rows whenever the component this adapter is attached to is
 * resized.
 */
package feature.pricehistory.ui;

class ResizeAdapter extends java.awt.event.ComponentAdapter {
    final PriceHistoryPanel panel;
    ResizeAdapter(PriceHistoryPanel panel) {
        this.panel = panel;
    }
    @Override
    public void componentResized(java.awt.event.ComponentEvent e) {
        PriceHistoryPanel.refreshVisibleRows(panel);
    }
}
