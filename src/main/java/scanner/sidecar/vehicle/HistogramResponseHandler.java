package scanner.sidecar.vehicle;

import jutils.Logger;

import scanner.histogram.HistogramListener;
import scanner.histogram.ScanHistogramResponse;

class HistogramResponseHandler implements HistogramListener {
     final HistogramPanel owner;

     HistogramResponseHandler(HistogramPanel owner) {
          this.owner = owner;
     }

     /**
      * Responses are handed off through Logger.runLater, so UI updates happen there rather than on
      * the calling thread.
      */
     public void onResponse(ScanHistogramResponse response) {
          Logger.runLater(new HistogramUpdateTask(this, response));
     }
}
