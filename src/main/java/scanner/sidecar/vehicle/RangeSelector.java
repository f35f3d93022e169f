package scanner.sidecar.vehicle;

/**
 * A histogram whose low and high markers select a range of values.
 */
public interface RangeSelector {

    double getLowValue();

    double getHighValue();

    void setRange(Double low, Double high);

    /** Told each time the user moves a marker. */
    void setValueSource(RangeValue valueSource);

    void setMarkersVisible(boolean visible);

    void setHideGap(boolean hideGap);
}
