/*
 * Visitor for MainPlot.dispose that removes the main plot as a change listener from each visited
 * plot, then disposes it, skipping null.
 */
package com.ib.chart.charting.plot;

class SubplotRemovalListener implements SubplotVisitor {
    final MainPlot owner;

    SubplotRemovalListener(MainPlot mainPlot) {
        owner = mainPlot;
    }

    public void visit(PricePlot plot) {
        if (PricePlot.guard == 0) {
            if (plot == null) {
                return;
            }
            plot.removeChangeListener(owner);
        }
        plot.dispose();
    }
}
