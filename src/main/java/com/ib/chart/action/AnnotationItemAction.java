/*
 * When fired, asks the owning StatsSummary's handler to add an annotation of this item's
 * annotationType to that summary's chart.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

class AnnotationItemAction extends AnnotationActionBase {

    final StatsSummary owner;

    AnnotationItemAction(StatsSummary tradeStats3, int index, int type) {
        super(tradeStats3, index, type);
        owner = tradeStats3;
    }

    @Override
    public void onAction(ActionEvent e) {
        StatsSummary.getHandler(owner).addAnnotation(StatsSummary.getChart(owner), annotationType);
    }
}
