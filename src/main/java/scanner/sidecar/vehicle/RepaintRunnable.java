package scanner.sidecar.vehicle;

class RepaintRunnable implements Runnable {
     final HistogramPanel owner;

     RepaintRunnable(HistogramPanel owner) {
          this.owner = owner;
     }

     /**
      * The repaint is skipped until a histogram exists, so running this early is harmless.
      */
     public void run() {
               if (this.owner.hasHistogram()) {
                    HistogramPanel.viewOf(this.owner).getChartComponent().repaint();
               }

     }
}
