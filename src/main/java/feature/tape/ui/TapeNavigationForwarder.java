/*
 * Navigation callback that passes each navigation event holder unchanged to the owning
 * time-and-sales panel's onNavigationChange method.
 */
package feature.tape.ui;

import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEventHolder;

class TapeNavigationForwarder implements NavigationCallback {
    final TapeTimeSalesPanel owner;

    TapeNavigationForwarder(TapeTimeSalesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder eventHolder) {
        owner.onNavigationChange(eventHolder);
    }
}
