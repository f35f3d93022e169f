/*
 * Action that moves the tape's navigation in a fixed direction, looking up the navigation control
 * from the owning TapeActions each time it is performed.
 */
package feature.tape.ui;

import java.awt.event.ActionEvent;

import feature.tape.navigation.TapeNavigationControl;

import veldaren.plaf.buttons.NavigationDirection;

import trader.action.BaseAction;

class NavigationAction extends BaseAction {
    final NavigationDirection direction;
    final TapeActions owner;

    NavigationAction(TapeActions owner, String name, NavigationDirection direction) {
        super(name);
        this.owner = owner;
        this.direction = direction;
    }

    @Override
    public void perform(ActionEvent e) {
        TapeNavigationControl navigationModel = TapeActions.getTape(owner)
                .getNavigationControl();
        // Navigation happens only when the control reports it can move that way; otherwise the
        // action does nothing.
        if (navigationModel.canNavigate(direction)) {
            TapeActions.getTape(owner).getNavigationControl()
                    .navigate(direction);
        }
    }

}
