/*
 * ChartAction marked as a list. Its toolbar control is the button created by the ActionGroup
 * registered under this action's id. When no group is registered, it returns null unless
 * ChartActions.skip is set.
 */
package com.ib.chart.action;

import jhmds.settings.ActionRegistry;
import jhmds.settings.ChartAction;

import jtoolbar.ToolbarControl;

import trader.action.ActionGroup;

class ListChartAction extends ChartAction {

    public ListChartAction(int selIndex) {
        super(selIndex);
    }

    @Override
    public boolean isList() {
        return true;
    }

    @Override
    public ToolbarControl createControl(ActionRegistry shareableElement) {
        ActionGroup act = shareableElement.find(getId());
        if (!ChartActions.skip && act == null) {
            return null;
        }
        return act.createButton();
    }
}
