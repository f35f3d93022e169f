package com.ib.chart.charting.plot;

/**
 * Clears each subplot's annotations.
 */
class AnnotationClearer implements SubplotVisitor {
    final MainPlot owner;

    AnnotationClearer(MainPlot mainPlot) {
        owner = mainPlot;
    }

    public void visit(PricePlot plot) {
        plot.clearAnnotations();
    }
}
