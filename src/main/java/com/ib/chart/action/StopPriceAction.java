package com.ib.chart.action;

import trader.common.ActionContext;
import trader.common.tag.Tags;

/**
 * Makes the next click on the trading panel set the stop price.
 */
class StopPriceAction extends ChartToolAction {

    final StopTargetActionGroup owner;

    StopPriceAction(StopTargetActionGroup group, String title, ActionContext context, int index) {
        super(title, context, index);
        owner = group;
    }

    @Override
    public void performAction() {
        StopTargetActionGroup.getChart(owner).getView().getTradingPanel().getStopTarget().setTag(Tags.SP);
        owner.refreshSelection();
    }
}
