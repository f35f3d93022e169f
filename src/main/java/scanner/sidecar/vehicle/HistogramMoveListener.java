/*
 * Whenever the histogram is moved, reloads the owning FilterEditPanel's fields, passing true to
 * refreshFields.
 */
package scanner.sidecar.vehicle;

class HistogramMoveListener implements RangeValue {
     final FilterEditPanel owner;

     HistogramMoveListener(FilterEditPanel owner) {
          this.owner = owner;
     }

     public void onHistogramMoved() {
          this.owner.refreshFields(true);
     }
}
