/*
 * Toolbar or menu action bound to one navigation direction, which moves the navigator that way
 * when performed.
 */
package feature.pricehistory.ui;

import feature.pricehistory.navigation.PriceHistoryNavigator;

import veldaren.plaf.buttons.NavigationDirection;

import trader.action.BaseAction;

class DirectionAction extends BaseAction {
    final NavigationDirection direction;
    final PriceHistoryActions actions;
    DirectionAction(PriceHistoryActions actions, String tag, NavigationDirection direction) {
        super(tag);
        this.actions = actions;
        this.direction = direction;
    }
    @Override
    public void doAction(java.awt.event.ActionEvent event) {
        PriceHistoryNavigator navigator = actions.pricehistory.getNavigator();
        NavigationDirection direction = this.direction;
        if (!PriceHistoryActions.debugMode) {
            // A direction the navigator cannot take right now is ignored silently, so a stale
            // enabled state never triggers a move.
            if (navigator.canNavigate(direction)) {
                navigator = actions.pricehistory.getNavigator();
                direction = this.direction;
            } else {
                return;
            }
        }
        navigator.navigate(direction);
    }
}
