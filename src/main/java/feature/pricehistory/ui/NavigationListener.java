/*
 * Relays tape navigation callbacks to the owning PriceHistoryPanel, passing on only the event's
 * type so the panel decides what to refresh.
 */
package feature.pricehistory.ui;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class NavigationListener implements NavigationCallback {
    final PriceHistoryPanel owner;

    NavigationListener(final PriceHistoryPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onNavigation(final TapeNavigationEventHolder event) {
        owner.onNavigationEvent(event.getEventType());
    }
}
