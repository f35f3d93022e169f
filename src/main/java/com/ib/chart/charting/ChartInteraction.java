package com.ib.chart.charting;

import javax.swing.JComponent;

/**
 * The mouse handling of a chart's panel.
 */
public class ChartInteraction {
    private final ChartInteractionHandler handler;

    public ChartInteraction(JComponent panel) {
        handler = new ChartInteractionHandler(panel);
    }

    public ChartInteractionHandler getHandler() {
        return handler;
    }
}
