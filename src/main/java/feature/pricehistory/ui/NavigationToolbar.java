package feature.pricehistory.ui;

import javax.swing.JPanel;

import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.tape.navigation.TapeNavigationEvent;

/**
 * The column of navigation buttons as its listeners reach it: its navigator and its navigation
 * events.
 */
abstract class NavigationToolbar extends JPanel {

    public abstract void onNavigationEvent(TapeNavigationEvent.EventType event);

    void onEvent(TapeNavigationEvent.EventType event) {
        onNavigationEvent(event);
    }

    static PriceHistoryNavigator getNavigator(NavigationToolbar toolbar) {
        return NavigationButtonPanel.getNavigator((NavigationButtonPanel) toolbar);
    }
}
