/*
 * Overrides onAction directly, bypassing performAction, and forwards the event to the OK action of
 * the owning group chart's controls.
 */
package com.ib.chart.action;

import java.awt.event.ActionEvent;

import trader.common.ActionContext;

class OkAction extends ChartToolAction {

    final StopTargetActionGroup owner;

    OkAction(StopTargetActionGroup stopActionGroup, String title, ActionContext context, int index) {
        super(title, context, index);
        owner = stopActionGroup;
    }

    @Override
    public void onAction(ActionEvent e) {
        StopTargetActionGroup.getChart(owner).getControls().getOkAction().actionPerformed(e);
    }
}
