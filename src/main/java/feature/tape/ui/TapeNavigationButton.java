package feature.tape.ui;

import feature.tape.navigation.TapeNavigationControl;

import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationDirection;

/**
 * A navigation button of the tape: a click moves the tape's navigation in the button's direction,
 * when the navigation allows it.
 */
class TapeNavigationButton extends NavigationButton {

    private final TapeNavigationControl navigation;

    TapeNavigationButton(int size, TapeNavigationControl navigation, NavigationDirection direction) {
        super(size);
        this.navigation = navigation;
        setDirection(direction);
        addActionListener(new TapeNavigateAction(this));
    }

    void handle(NavigationDirection direction) {
        if (navigation.canNavigate(direction)) {
            navigation.navigate(direction);
        }
    }

    static TapeNavigationButton getHandler(TapeNavigationButton button) {
        return button;
    }

    static NavigationDirection getTarget(TapeNavigationButton button) {
        return button.getDirection();
    }
}
