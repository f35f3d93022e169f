package com.ib.chart.charting.rendering;

/**
 * An item a chart presents; a time and sales window is only opened for such an item.
 */
public interface ChartPresentation {
}
