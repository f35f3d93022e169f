package jhmds;

import javax.swing.JComponent;

import scanner.histogram.ScanHistogramResponse;
import scanner.sidecar.vehicle.RangeSelector;

/**
 * A histogram view of a scan filter's values: its range selector and the component that shows it.
 */
public interface ResearchView {

    RangeSelector getHistogramPlot();

    JComponent asComponent();

    /** Shows the bins of the response. */
    void updateFromResponse(ScanHistogramResponse response);
}
