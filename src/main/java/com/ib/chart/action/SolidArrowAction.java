/*
 * Choosing this item stores SOLID as the chart's arrow type and refreshes the group's item at
 * selectedIndex. Only then does it call onAddArrow, so the arrow is added after the setting holds
 * SOLID.
 */
package com.ib.chart.action;

import belvalio.chart.TwsChartAnnotation$ArrowType;

import trader.common.ActionContext;

class SolidArrowAction extends ChartToolAction {

    final int selectedIndex;
    final ArrowActionGroup owner;

    SolidArrowAction(ArrowActionGroup arrowActionGroup, String title, ActionContext context, int index, int selectedIndex) {
        super(title, context, index);
        owner = arrowActionGroup;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void performAction() {
        ArrowActionGroup.getChart(owner).getSettings().setArrowType(TwsChartAnnotation$ArrowType.SOLID);
        owner.refreshItemAt(selectedIndex);
        ArrowActionGroup.getChart(owner).onAddArrow();
    }
}
