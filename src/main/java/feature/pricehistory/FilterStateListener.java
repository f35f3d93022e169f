/*
 * Navigation callback for a price history tab. It refreshes the tab's header only when a
 * FILTER_STATE navigation event arrives, and ignores all other event types.
 */
package feature.pricehistory;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent;
import feature.tape.navigation.TapeNavigationEventHolder;

class FilterStateListener implements NavigationCallback {
    final PriceHistoryTab window;

    FilterStateListener(PriceHistoryTab tab) {
        window = tab;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder event) {
        if (event.getEventType() == TapeNavigationEvent.EventType.FILTER_STATE) {
            PriceHistoryTab.refreshTab(window);
        }
    }
}
