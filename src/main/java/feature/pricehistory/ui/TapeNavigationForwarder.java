/*
 * Navigator listener that passes only the event type of each navigation event on to the toolbar's
 * onEvent.
 */
package feature.pricehistory.ui;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class TapeNavigationForwarder implements NavigationCallback {
    final NavigationToolbar panel;
    TapeNavigationForwarder(NavigationToolbar panel) {
        this.panel = panel;
    }
    public void onNavigation(TapeNavigationEventHolder event) {
        panel.onEvent(event.getEventType());
    }
}
