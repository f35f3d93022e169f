package jclient;

import java.awt.Component;

import jtable.basic.TableContext;

/**
 * An interface that describes a metric.
 */
public interface Metric2 {
    /**
     * Gets the ID of the metric.
     *
     * @return The metric ordinal ID.
     */
    int getId();

    /**
     * Paints this.
     *
     * @param g      The paint context.
     * @param skip   If we should skip painting.
     * @param parent The parent component.
     */
    void paint(PaintContext g, boolean skip, Component parent);

    /**
     * Measures this.
     *
     * @param g      The paint context.
     * @param parent The table context.
     * @param skip   If we should skip painting.
     * @return The measured value.
     */
    double measure(PaintContext g, TableContext parent, boolean skip);

    /**
     * Computes a new value of this.
     *
     * @param parent   The parent row.
     * @param isTotals If we're computing for a composite row.
     * @return The computed value.
     */
    double compute(OrderRow parent, boolean isTotals);

    /**
     * CashBalanceRow.computeValue chooses branches by comparing getId with fixed numbers, so each
     * implementation's id must stay the same.
     */
    boolean isPercent();
}
