package scanner.sidecar.vehicle;

class ValueFormatter implements ValueLabelProvider {
     final HistogramPanel owner;

     ValueFormatter(HistogramPanel owner) {
          this.owner = owner;
     }

     /**
      * Formats with the panel's current format each time, so format changes apply immediately.
      */
     public String labelFor(double value) {
          return NumberFormatter.format(HistogramPanel.formatOf(this.owner), value);
     }
}
