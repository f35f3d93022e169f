package veldaren.chart;

import jhmds.data.TimeFrame;

/**
 * Told of the span the user picked on a chart bar.
 */
public interface ChartBarListener {

    void onTimeFrameSelected(TimeFrame frame);
}
