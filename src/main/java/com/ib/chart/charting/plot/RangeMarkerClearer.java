package com.ib.chart.charting.plot;

/**
 * Clears each subplot's range markers.
 */
class RangeMarkerClearer implements SubplotVisitor {
    final MainPlot owner;

    RangeMarkerClearer(MainPlot mainPlot) {
        owner = mainPlot;
    }

    public void visit(PricePlot plot) {
        plot.clearRangeMarkers();
    }
}
