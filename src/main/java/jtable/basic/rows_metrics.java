package jtable.basic;

/**
 * Row metrics that also name the columns shown as LEDs.
 */
public interface rows_metrics extends IRowsMetrics {

    int[] getLedColumnIds();

    /** The LED columns are looked up again, after the table's columns changed. */
    void reset();
}
