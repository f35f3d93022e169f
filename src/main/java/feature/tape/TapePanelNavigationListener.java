package feature.tape;

import feature.tape.navigation.NavigationEvent;
import feature.tape.navigation.TapeNavigationEventHolder;

/**
 * Passes the tape's navigation events to its panel.
 */
class TapePanelNavigationListener extends NavigationListener {

    final TapePanel panel;

    TapePanelNavigationListener(TapePanel panel) {
        super(null);
        this.panel = panel;
    }

    @Override
    public void onNavigation(TapeNavigationEventHolder holder) {
        TapePanel.dispatchNavigation(panel, NavigationEvent.of(holder));
    }
}
