package jtable.basic;

/**
 * The metrics of a table's rows, by which LED columns shade a value: how a value's distance from
 * its metric's range is measured.
 */
public interface IRowsMetrics {

    /**
     * RATIO: the distance of a ratio from 1; NUMERIC: of a number from 0; PCT: of a percent.
     */
    enum MetricRange {
        RATIO, NUMERIC, PCT
    }

    int getLevel(int tickerId, MetricRange range, double value);
}
