package com.ib.chart.charting.gui;

import trader.common.tag.ColumnTag;
import trader.common.tag.Tags;

/**
 * What a click on the chart's trading panel sets: the order (OK), its stop price (SP) or its
 * target price (TP).
 */
public class ChartStopTarget {

    private ColumnTag tag = Tags.OK;
    private double stopPrice = Double.MAX_VALUE;
    private double targetPrice = Double.MAX_VALUE;

    public ColumnTag getTag() {
        return tag;
    }

    public void setTag(ColumnTag tag) {
        this.tag = tag;
    }

    /** The stop price a click set, Double.MAX_VALUE while none is set. */
    public double getStopPrice() {
        return stopPrice;
    }

    /** The target price a click set, Double.MAX_VALUE while none is set. */
    public double getTargetPrice() {
        return targetPrice;
    }

    /** Sets the price of the current tag: the stop price for SP, the target price for TP; false for OK. */
    public boolean setPrice(double price) {
        if (tag == Tags.SP) {
            stopPrice = price;
            return true;
        }
        if (tag == Tags.TP) {
            targetPrice = price;
            return true;
        }
        return false;
    }
}
