/*
 * Applies one histogram response to the FilterEditPanel that owns the handler: caption, chart
 * data, range bounds, then the text document and the chart range.
 */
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
          // The warning text takes priority over the message. When both are empty, the caption is
          // set to null.
          String caption = Logger.isNotEmpty(this.response.getWarningText()) ? this.response.getWarningText() : (Logger.isNotEmpty(this.response.getMessage()) ? this.response.getMessage() : null);
          FilterEditPanel.setLabelTextOf(this.owner.owner, caption);
          FilterEditPanel.getChart(this.owner.owner).updateFromResponse(this.response);
          // The low and high values are stored before the document and chart range are updated,
          // because those steps come after and follow the new bounds.
          FilterEditPanel.setLowValueOf(this.owner.owner, this.response.getRangeMin());
          FilterEditPanel.setHighValueOf(this.owner.owner, this.response.getRangeMax());
          FilterEditPanel.updateDocumentOf(this.owner.owner);
          this.owner.owner.updateChartRange();
     }
}
