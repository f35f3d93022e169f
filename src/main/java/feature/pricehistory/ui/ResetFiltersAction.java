package feature.pricehistory.ui;

import java.util.Iterator;

import solleza.data.TapeFilterActionType;

import veldaren.plaf.buttons.NavigationDirection;

import trader.action.BaseAction;
import trader.common.tag.DateTimeTags;

/**
 * Clears the price history's filters and goes back to the latest days.
 */
class ResetFiltersAction extends BaseAction {
    private final PriceHistoryActions actions;

    ResetFiltersAction(PriceHistoryActions actions) {
        super(DateTimeTags.RESET_FILTER);
        this.actions = actions;
    }

    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        Object[] types = actions.getFilterState().getActions().toArray();
        for (int i = 0; i < types.length; i++) {
            actions.pricehistory.getNavigator().updateFilter((TapeFilterActionType) types[i], false);
        }
        actions.navigate(NavigationDirection.TO_THE_TOP);
    }
}
