package com.ib.chart.action;

/**
 * An annotation tool: its type names the annotation it adds.
 */
abstract class AnnotationActionBase extends ChartToolAction {

    final int annotationType;

    AnnotationActionBase(StatsSummary group, int index, int type) {
        super(StatsSummary.getName(group, type), null, index);
        annotationType = type;
    }
}
