package com.ib.chart.charting.rendering;

import jclient.ErrorCodes;

/**
 * Draws a chart of one contract into a window that shares it.
 */
public interface ChartRenderer
{
    /** The chart drawn: its contract. */
    interface Chart
    {
        ErrorCodes getContract();
    }

    Chart getChart();

    /** The time range shown. */
    void setTimeRange(long from, long to);

    /** The window no longer uses the renderer. */
    void release();
}
