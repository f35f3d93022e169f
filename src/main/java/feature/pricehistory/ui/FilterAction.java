/*
 * Action for one filter type that applies that filter on the price history navigator, passing
 * true, where the jump-to-date action passes false.
 */
package feature.pricehistory.ui;

import solleza.data.TapeFilterActionType;

import trader.action.BaseAction;
import trader.common.tag.ColumnTag;

class FilterAction extends BaseAction {
    final TapeFilterActionType filterType;
    final PriceHistoryActions actions;
    FilterAction(PriceHistoryActions actions, String tag, TapeFilterActionType filterType) {
        super(tag);
        this.actions = actions;
        this.filterType = filterType;
    }
    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        actions.pricehistory.getNavigator().applyFilter(filterType, true);
    }
}
