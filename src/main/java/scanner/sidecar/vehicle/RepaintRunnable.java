/*
 * Repaints the FilterEditPanel's chart component, but only when the panel has a value.
 */
package scanner.sidecar.vehicle;

class RepaintRunnable implements Runnable {
     final FilterEditPanel owner;

     RepaintRunnable(FilterEditPanel owner) {
          this.owner = owner;
     }

     public void run() {
               if (this.owner.hasValue()) {
                    FilterEditPanel.getChart(this.owner).asComponent().repaint();
               }

     }
}
