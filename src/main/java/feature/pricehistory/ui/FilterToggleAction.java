package feature.pricehistory.ui;

import solleza.data.TapeFilterActionType;

import jutils.ToggleMenuItem;

import trader.action.BaseAction;
import trader.common.tag.Tags;

/**
 * Shows the jump-to-date bar while on: the jump-to-date filter is set, and cleared when off.
 */
public class FilterToggleAction extends BaseAction {
    private final PriceHistoryActions actions;

    FilterToggleAction(PriceHistoryActions actions) {
        super(Tags.JUMP_TO_DATE.getText());
        this.actions = actions;
    }

    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        boolean on = !actions.getFilterState().contains(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME);
        actions.pricehistory.getNavigator().updateFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, on);
    }

    @Override
    public ToggleMenuItem createMenuItem() {
        return new ToggleMenuItem(this);
    }
}
