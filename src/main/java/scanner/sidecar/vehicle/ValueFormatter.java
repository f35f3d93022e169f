/*
 * Formats chart label values with the owning FilterEditPanel's filter, through
 * NumberFormatter.formatFilterValue.
 */
package scanner.sidecar.vehicle;

class ValueFormatter implements LabelFormatter {
     final FilterEditPanel owner;

     ValueFormatter(FilterEditPanel owner) {
          this.owner = owner;
     }

     public String format(double value) {
          return NumberFormatter.formatFilterValue(FilterEditPanel.filterOf(this.owner), value);
     }
}
