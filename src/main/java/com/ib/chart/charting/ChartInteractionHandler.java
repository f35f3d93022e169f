package com.ib.chart.charting;

import javax.swing.JComponent;

/**
 * Handles the mouse over a chart's panel; refreshed after a draw that ran no pending tasks, so the
 * panel is drawn again with them.
 */
public class ChartInteractionHandler {
    private final JComponent panel;

    ChartInteractionHandler(JComponent panel) {
        this.panel = panel;
    }

    public void refresh() {
        panel.repaint();
    }
}
