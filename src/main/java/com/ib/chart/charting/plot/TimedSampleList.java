package com.ib.chart.charting.plot;

import org.jfree.chart.axis.ValueAxis;

/**
 * Shows or hides the primary and secondary price axes of the subplots; the first subplot only
 * when it is included.
 */
class TimedSampleList implements SubplotVisitor {
    final MainPlot owner;
    private final boolean includeFirst;
    private final PricePlot first;
    private final boolean showPrimary;
    private final boolean showSecondary;

    TimedSampleList(MainPlot mainPlot, boolean includeFirst, PricePlot first, boolean showPrimary, boolean showSecondary) {
        owner = mainPlot;
        this.includeFirst = includeFirst;
        this.first = first;
        this.showPrimary = showPrimary;
        this.showSecondary = showSecondary;
    }

    public void visit(PricePlot plot) {
        if (plot == first && !includeFirst) {
            return;
        }
        show(plot.getRangeAxis(0), showPrimary);
        show(plot.getRangeAxis(1), showSecondary);
    }

    private static void show(ValueAxis axis, boolean visible) {
        if (axis != null) {
            axis.setVisible(visible);
        }
    }
}
