/*
 * Copies filter choices from the navigator into the tape's config. When a navigation event maps to
 * 1 and the navigator is a TapeFilterProvider, the config's filter actions are changed to match
 * the provider's current state. This is done for the date-time jump filter and the price filter.
 */
package feature.tape;

import solleza.data.TapeFilterActionType;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeFilterProvider;
import feature.tape.navigation.TapeNavigationEventHolder;

class TapeFilterListener
implements NavigationCallback {
    final TapeContext tab;

    TapeFilterListener(TapeContext tapeContext) {
        this.tab = tapeContext;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder tapeNavigationEventHolder) {
        // Event types are mapped through TapeSwitchMaps.navigationEvents. When guard is zero, only
        // mapped value 1 goes on, and eventType then becomes 1 or 0 depending on whether the
        // navigator provides filters.
        int eventType = TapeSwitchMaps.navigationEvents[tapeNavigationEventHolder.getEventType().ordinal()];
        if (TapeEvent.Type.guard == 0) {
            switch (eventType) {
                case 1: {
                    eventType = TapeContext.navigatorOf(this.tab) instanceof TapeFilterProvider ? 1 : 0;
                    break;
                }
                default: {
                    return;
                }
            }
        }
        if (eventType == 0) {
            return;
        }
        TapeFilterProvider tapeFilterProvider = (TapeFilterProvider)TapeContext.navigatorOf(this.tab);
        this.applyFilter(TapeFilterActionType.JUMP_TO_SPECIFIC_DATE_TIME, tapeFilterProvider);
        this.applyFilter(TapeFilterActionType.FILTER_BY_PRICE, tapeFilterProvider);
    }

    private void applyFilter(TapeFilterActionType tapeFilterActionType, TapeFilterProvider tapeFilterProvider) {
        // Example: if the provider's filter state holds FILTER_BY_PRICE, that type is included in
        // the config's filter actions; if not, it is removed.
        boolean contains = tapeFilterProvider.getFilterState().contains(tapeFilterActionType);
        if (TapeEvent.Type.guard == 0) {
            if (contains) {
                this.tab.getTimeSalesConfig().getFilterActions().include(tapeFilterActionType);
                return;
            }
            this.tab.getTimeSalesConfig().getFilterActions().remove(tapeFilterActionType);
        }
    }
}
