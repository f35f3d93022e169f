package com.ib.chart.charting.plot;

/**
 * Puts each subplot's own domain axis on the side where the main plot has its shared one.
 */
class WindowInfo implements SubplotVisitor {
    final MainPlot owner;

    WindowInfo(MainPlot mainPlot) {
        owner = mainPlot;
    }

    public void visit(PricePlot plot) {
        plot.setDomainAxisLocation(0, owner.getDomainAxisLocation(), false);
    }
}
