package com.ib.chart.charting.gui;

import trader.common.tag.ColumnTag;
import trader.common.tag.Tags;

/**
 * What a click on the chart's trading panel sets: the order (OK), its stop price (SP) or its
 * target price (TP).
 */
public class ChartStopTarget {

    private ColumnTag tag = Tags.OK;

    public ColumnTag getTag() {
        return tag;
    }

    public void setTag(ColumnTag tag) {
        this.tag = tag;
    }
}
