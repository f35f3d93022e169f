package scanner.sidecar.vehicle;

/**
 * Formats the current value to a label to display.
 */
public interface LabelFormatter {
    /**
     * Called with the raw value; the returned text is shown as given.
     */
    public String format(double value);
}
