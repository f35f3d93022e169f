/*
 * Receives scan histogram responses and passes each one, wrapped in a HistogramUpdateTask, to
 * Logger.runLater.
 */
package scanner.sidecar.vehicle;

import jutils.Logger;

import scanner.histogram.ScanHistogramListener;
import scanner.histogram.ScanHistogramResponse;

class HistogramResponseHandler implements ScanHistogramListener {
     final FilterEditPanel owner;

     HistogramResponseHandler(FilterEditPanel owner) {
          this.owner = owner;
     }

     public void onResponse(ScanHistogramResponse response) {
          // The panel is not touched in the callback itself; all updates happen when the task
          // runs.
          Logger.runLater(new HistogramUpdateTask(this, response));
     }
}
