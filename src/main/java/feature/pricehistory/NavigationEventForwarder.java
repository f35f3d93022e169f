/*
 * Forwards every navigation event's type to the owning panel's private handler, through the
 * package-level static bridge on PriceHistoryPanel.
 */
package feature.pricehistory;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class NavigationEventForwarder implements NavigationCallback {
    final PriceHistoryPanel panel;

    NavigationEventForwarder(PriceHistoryPanel p) {
        panel = p;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder event) {
        PriceHistoryPanel.dispatchNavigation(panel, event.getEventType());
    }
}
