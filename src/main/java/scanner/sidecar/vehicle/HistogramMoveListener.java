package scanner.sidecar.vehicle;

class HistogramMoveListener implements RangeValue {
     final HistogramPanel owner;

     HistogramMoveListener(HistogramPanel owner) {
          this.owner = owner;
     }

     /**
      * Any histogram drag marks the panel as modified.
      */
     public void onHistogramMoved() {
          this.owner.setModified(true);
     }
}
