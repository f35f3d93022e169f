/*
 * Shows the chart's popup menu when a mouse release is the platform's popup trigger.
 */
package feature.pricehistory.ui;

class ChartReleaseAdapter extends java.awt.event.MouseAdapter {
    final PriceHistoryChartPanel chart;
    ChartReleaseAdapter(PriceHistoryChartPanel chart) {
        this.chart = chart;
    }
    @Override
    public final void mouseReleased(java.awt.event.MouseEvent event) {
        if (!PriceHistoryActions.debugMode) {
            // Releases that come before the chart has its actions object are ignored.
            if (PriceHistoryChartPanel.getActions(chart) == null) {
                return;
            }
        }
        PriceHistoryChartPanel.getMouseHandler(chart).showIfPopupTrigger(event);
    }
}
