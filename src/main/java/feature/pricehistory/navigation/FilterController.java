/*
 * Holds the tape filter state for a navigator and posts a FILTER_STATE event to it whenever a
 * filter action actually changes that state. updateFilter adds the action when isDisable is true
 * and removes it otherwise. It does this only for actions whose FilterActionMap index is 1; any
 * other action is only logged as an error.
 */
package feature.pricehistory.navigation;

import feature.tape.navigation.TapeNavigationEvent;

import solleza.data.TapeFilterActionType;

import belvalio.chart.TapeFilterState;

import jutils.Logger;

public class FilterController {
    private final PriceHistoryNavigator listener;
    private final TapeFilterState filterState = new TapeFilterState();

    public FilterController(PriceHistoryNavigator listener) {
        this.listener = listener;
    }

    public void updateFilter(TapeFilterActionType action, boolean isDisable) {
        boolean flag = PriceHistoryNavigator.controlFlag;
        if (!flag) {
            if (isDisable) {
                switch (FilterActionMap.actionIndex[action.ordinal()]) {
                    case 1 -> {
                        // The event is posted only when addAction reports a change, so repeating
                        // an action already held fires nothing.
                        if (filterState.addAction(action)) {
                            listener.postEvent(TapeNavigationEvent.EventType.FILTER_STATE);
                        }
                    }
                    default -> Logger.error("Invalid choice to reset filter:" + action);
                }
                return;
            }

            var index = FilterActionMap.actionIndex[action.ordinal()];
            if (index == 1) {
                // The result of remove decides whether the navigator hears of the change, so
                // removing an absent action posts no event.
                var disabled = filterState.remove(action);
                if (disabled) {
                    listener.postEvent(TapeNavigationEvent.EventType.FILTER_STATE);
                }
                return;
            }
        }

        Logger.error("Invalid choice to reset filter:" + action);
    }

    public TapeFilterState getFilterState() {
        return filterState.copy();
    }

    public void clearFilters() {
        filterState.clear();
    }

    /** The navigator is gone: its filters are dropped. */
    public void dispose() {
        clearFilters();
    }

}
