/*
 * Switches the price history column set between expanded and not expanded, then rebuilds the table
 * columns so the visible table follows the new flag at once.
 */
package feature.pricehistory.ui;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class ColumnModeAction extends BaseAction {
    final PriceHistoryActions actions;
    ColumnModeAction(PriceHistoryActions actions, ColumnTag tag) {
        super(tag);
        this.actions = actions;
    }
    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        feature.pricehistory.columns.ColumnSet columnset = actions.pricehistory.getColumnSet();
        boolean flag = columnset.isExpanded();
        if (!PriceHistoryActions.debugMode) {
            flag = !flag;
        }
        columnset.setExpanded(flag);
        actions.pricehistory.getView().getTablePanel().getColumns().rebuild();
    }
}
