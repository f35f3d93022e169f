/*
 * Connects one toolbar navigation button to the navigator: a click moves in the button's direction
 * if the navigator allows it.
 */
package feature.pricehistory.ui;

import feature.pricehistory.navigation.PriceHistoryNavigator;

import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationDirection;

class NavigationButtonListener implements java.awt.event.ActionListener {
    final NavigationButton button;
    final NavigationToolbar panel;
    NavigationButtonListener(NavigationToolbar panel, NavigationButton button) {
        this.panel = panel;
        this.button = button;
    }
    public void actionPerformed(java.awt.event.ActionEvent ae) {
        PriceHistoryNavigator navigator = NavigationToolbar.getNavigator(panel);
        NavigationDirection direction = button.getDirection();
        if (!PriceHistoryActions.debugMode) {
            // Clicks for a direction that cannot be taken right now are dropped without feedback.
            if (!navigator.canNavigate(direction)) {
                return;
            }
            navigator = NavigationToolbar.getNavigator(panel);
            direction = button.getDirection();
        }
        navigator.navigate(direction);
    }
}
