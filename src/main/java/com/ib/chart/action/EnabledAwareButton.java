/*
 * Group button that re-checks its enabled state whenever its preferred size is set. It enables
 * itself only when ChartView.isAvailable is true for the owning toolbar's chart.
 */
package com.ib.chart.action;

import com.ib.chart.charting.ChartView;

import java.awt.Dimension;

import trader.action.ActionGroup;
import trader.action.GroupButton;

class EnabledAwareButton extends GroupButton {

    final GroupToolbar owner;

    EnabledAwareButton(GroupToolbar groupButton, String title, ActionGroup action) {
        super(title, action);
        owner = groupButton;
    }

    @Override
    public void setPreferredSize(Dimension dimension) {
        super.setPreferredSize(dimension);
        setEnabled(ChartView.isAvailable(GroupToolbar.getChart(owner)));
    }
}
