package com.ib.chart.gui;

/**
 * A window showing a chart, as a resolved combo leg asks it to draw again.
 */
public interface ChartFrame {

	void refreshChart();
}
