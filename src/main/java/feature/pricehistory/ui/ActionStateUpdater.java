/*
 * Keeps the cached navigation and filter actions of PriceHistoryActions in step with the
 * navigator. PriceHistoryActions registers one instance as the navigator listener, and each event
 * is sorted by its mapped case number into refreshing the enabled state, the tape direction or the
 * active-filter flag of the matching actions.
 */
package feature.pricehistory.ui;

import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

import solleza.data.TapeFilterActionType;

import java.util.Set;

import belvalio.chart.TapeFilterState;

import veldaren.plaf.buttons.NavigationDirection;

import trader.action.BaseAction;

class ActionStateUpdater implements NavigationCallback {
    final PriceHistoryActions actions;
    ActionStateUpdater(PriceHistoryActions actions) {
        this.actions = actions;
    }
    @SuppressWarnings("unchecked")
    public void onNavigation(TapeNavigationEventHolder event) {
        boolean debug = PriceHistoryActions.debugMode;
        // Event types are translated through a lookup table to case numbers; types without a
        // number land in default and change nothing.
        switch (TapeOrdinals.eventTypes[event.getEventType().ordinal()]) {
            case 1:
                // Each direction action is enabled exactly when the navigator can currently move
                // that way.
                for (NavigationDirection direction : (Set<NavigationDirection>) actions.directionActions.keySet()) {
                    ((BaseAction) actions.directionActions.get(direction)).setEnabled(
                    actions.pricehistory.getNavigator().canNavigate(direction));
                    if (debug) {
                        return;
                    }
                }
                if (!debug) {
                    return;
                }
                // falls through only in debug mode
            case 2:
                TapeDirection tapedirection = actions.getTapeDirection();
                // Every direction action receives the navigator's current tape direction under
                // DIRECTION_KEY.
                for (NavigationDirection direction1 : (Set<NavigationDirection>) actions.directionActions.keySet()) {
                    ((BaseAction) actions.directionActions.get(direction1)).putValue(PriceHistoryActions.DIRECTION_KEY,
                    tapedirection);
                    if (debug) {
                        return;
                    }
                }
                if (!debug) {
                    return;
                }
                // falls through only in debug mode
            case 3:
                TapeFilterState tapefilterstate = actions.getFilterState();
                // Each filter action's FILTER_ACTIVE_KEY value says whether the navigator's filter
                // state contains its type.
                for (TapeFilterActionType tapefilteractiontype : (Set<TapeFilterActionType>) actions.filterActions.keySet()) {
                    ((BaseAction) actions.filterActions.get(tapefilteractiontype)).putValue(PriceHistoryActions.FILTER_ACTIVE_KEY,
                    tapefilterstate.contains(tapefilteractiontype));
                    if (debug) {
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }
}
