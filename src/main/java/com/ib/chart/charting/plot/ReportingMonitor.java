package com.ib.chart.charting.plot;

/**
 * Clears each subplot's domain markers.
 */
class ReportingMonitor implements SubplotVisitor {
    final MainPlot owner;

    ReportingMonitor(MainPlot mainPlot) {
        owner = mainPlot;
    }

    public void visit(PricePlot plot) {
        plot.clearDomainMarkers();
    }
}
