package com.ib.chart.charting.plot;

/**
 * Something done to each subplot of a main plot.
 */
interface SubplotVisitor {
    void visit(PricePlot plot);
}
