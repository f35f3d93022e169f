package com.ib.chart.action;

import javax.swing.JToolBar;

/**
 * A chart's tool bar of group buttons; each button is enabled while the chart can be drawn.
 */
class GroupToolbar extends JToolBar {

    private final Object chart;

    GroupToolbar(Object chart) {
        this.chart = chart;
        setFloatable(false);
    }

    static Object getChart(GroupToolbar toolbar) {
        return toolbar.chart;
    }
}
