/*
 * Toolbar group offering line and solid arrow styles for a chart. Each item's position is its
 * arrow type's ordinal minus one. The group's default item follows the arrow type currently stored
 * in the chart's settings. The item actions reach the chart through the static getChart accessor.
 */
package com.ib.chart.action;

import com.ib.chart.TsAwareChart;

import ji18n.Language;

import belvalio.chart.TwsChartAnnotation$ArrowType;

import trader.common.Icons;
import trader.common.tag.Tags;

class ArrowActionGroup extends ToolbarActionGroup {

    public static final String arrowTag = Tags.ADD_ARROW.getKey();
    private final TsAwareChart chart;

    public ArrowActionGroup(TsAwareChart tsAwareChart) {
        chart = tsAwareChart;
    }

    @Override
    protected void buildItems() {
        int selIndex = arrowIndex(TwsChartAnnotation$ArrowType.LINE);
        // The same index serves as the action's own index and as the slot it refreshes when
        // chosen.
        addItem(new LineArrowAction(this, Tags.LINE_ARROW.getLabel(), Icons.LINE_ARROW, selIndex, selIndex));
        selIndex = arrowIndex(TwsChartAnnotation$ArrowType.SOLID);
        addItem(new SolidArrowAction(this, Tags.SOLID_ARROW.getLabel(), Icons.SOLID_ARROW, selIndex, selIndex));
    }

    @Override
    protected String getKey() {
        return "Add_Arrow";
    }

    @Override
    protected String getTitle() {
        return Language.translate(getKey());
    }

    @Override
    protected int getDefaultIndex() {
        // Makes the button or menu built for this group show the arrow style the chart already
        // uses.
        return arrowIndex(chart.getSettings().getArrowType());
    }

    private static int arrowIndex(TwsChartAnnotation$ArrowType arrowType) {
        // An arrow type with ordinal n maps to item n-1. An ordinal of 0 gives -1, which
        // createButton and createMenuItem replace with 0 unless ChartActions.skip is set.
        return arrowType.ordinal() - 1;
    }

    static TsAwareChart getChart(ArrowActionGroup group) {
        return group.chart;
    }
}
