package scanner.sidecar.vehicle;

/**
 * This is implemented/listens on the min/max values of a histogram.
 */
public interface RangeValue {

    /**
     * Called when the histogram customizer performed a range adaption.
     */
    void onHistogramMoved();

}
