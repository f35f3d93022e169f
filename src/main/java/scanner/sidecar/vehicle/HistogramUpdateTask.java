package scanner.sidecar.vehicle;

import jutils.Logger;

import scanner.histogram.ScanHistogramResponse;

class HistogramUpdateTask implements Runnable {
     final ScanHistogramResponse response;
     final HistogramResponseHandler owner;

     HistogramUpdateTask(HistogramResponseHandler owner, ScanHistogramResponse response) {
          this.owner = owner;
          this.response = response;
     }

     public void run() {
          // Uses the caption, else the alternate caption, else null. An empty string counts as
          // missing.
          String caption = Logger.isNotEmpty(this.response.getCaption()) ? this.response.getCaption() : (Logger.isNotEmpty(this.response.getAlternateCaption()) ? this.response.getAlternateCaption() : null);
          HistogramPanel.setCaptionFor(this.owner.owner, caption);
          HistogramPanel.viewOf(this.owner.owner).setResponse(this.response);
          // Bounds are set after the response and before refresh, so the refresh sees consistent
          // data; listeners are notified last.
          HistogramPanel.setLowerValueFor(this.owner.owner, this.response.getLowerValue());
          HistogramPanel.setUpperValueFor(this.owner.owner, this.response.getUpperValue());
          HistogramPanel.refreshFor(this.owner.owner);
          this.owner.owner.fireHistogramUpdated();
     }
}
