/*
 * Toolbar group with three items at fixed positions: OK at 0, stop price at 1 and target price at
 * 2. They are shown as a drop-down button instead of the default toggle button. The default index
 * follows the tag of the stop/target element on the chart's trading panel, so the button and menus
 * reflect the current mode.
 */
package com.ib.chart.action;

import com.ib.chart.TsAwareChart;
import com.ib.chart.charting.gui.ChartStopTarget;

import ji18n.Language;

import jtoolbar.ToolbarControl;
import jtoolbar.ToolbarItem;

import trader.action.TradeRecord;
import trader.common.ActionContext;
import trader.common.Icons;
import trader.common.tag.Tags;

class StopTargetActionGroup extends ToolbarActionGroup {

    public static final String key = Tags.OK.getKey();
    /**
     * Translated once, when the class is initialised.
     */
    public static final String localizedTitle = Language.translate(key);
    private final TsAwareChart chart;

    @Override
    protected String getKey() {
        return key;
    }

    @Override
    protected String getTitle() {
        return localizedTitle;
    }

    public StopTargetActionGroup(TsAwareChart tsAwareChart) {
        chart = tsAwareChart;
    }

    @Override
    protected void buildItems() {
        addItem(new OkAction(this, Tags.OK.getLabel(), Icons.OK, 0));
        addItem(new StopPriceAction(this, Tags.SP.getLabel(), Icons.STOP, 1));
        addItem(new TargetPriceAction(this, Tags.TP.getLabel(), Icons.TARGET, 2));
    }

    @Override
    protected ToolbarControl createButtonFor(ActionContext actionContext) {
        // The context argument is ignored; the drop-down is built from every item in the group.
        return TradeRecord.createDropDownButton(getTitle(), (ToolbarItem[]) getItems().toArray(ChartToolAction.EMPTY_ARRAY), this);
    }

    @Override
    public int getDefaultIndex() {
        // The returned index must match the positions used in buildItems: TP gives 2, SP gives 1
        // and OK gives 0.
        try {
            ChartStopTarget chartStopTarget = chart.getView().getTradingPanel().getStopTarget();
            if (chartStopTarget.getTag() == Tags.TP) {
                return 2;
            }
            if (chartStopTarget.getTag() == Tags.SP) {
                return 1;
            }
            if (chartStopTarget.getTag() == Tags.OK) {
                return 0;
            }
            // Any other tag gives -1. createButton and createMenuItem normally turn this into 0.
            // refreshItemAt(-1) normally returns without changing anything because 0 > -1.
            return -1;
        } catch (Exception exception) {
            // Any exception while reaching the stop/target element, such as a missing view or
            // panel, falls back to the OK item.
            return 0;
        }
    }

    public void refreshSelection() {
        // Re-reads the trading panel's current tag and updates every button and menu to match.
        refreshItemAt(getDefaultIndex());
    }

    static TsAwareChart getChart(StopTargetActionGroup group) {
        return group.chart;
    }
}
