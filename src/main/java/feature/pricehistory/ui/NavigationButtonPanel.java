/*
 * Shows a vertical strip of to-top, forward and backward buttons for the price history navigator.
 * The panel subscribes to the navigator when it is built; destroy must be called to unsubscribe.
 * On direction or navigation-rule events, the panel reads the tape direction again and rebuilds
 * the strip. The order of the buttons, and the direction each one sends, depend on whether the
 * tape runs top to bottom or bottom to top. Each button is enabled from canNavigate, and its
 * tooltip shows the navigator's disabled reason.
 */
package feature.pricehistory.ui;

import feature.pricehistory.navigation.PriceHistoryNavigator;
import feature.tape.TapeDirection;
import feature.tape.navigation.NavigationCallback;
import feature.tape.navigation.TapeNavigationEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

import veldaren.plaf.buttons.DirectionButton;
import veldaren.plaf.buttons.DownButton;
import veldaren.plaf.buttons.NavigationDirection;
import veldaren.plaf.buttons.ToTopButton;
import veldaren.plaf.buttons.UpButton;

import jutils.Logger;

import obtator.trader.common.FocusAware;

public class NavigationButtonPanel extends NavigationToolbar implements FocusAware {
    private final static int buttonSize = 14;
    private final static int gapSize = 3;
    private final ToTopButton toTopButton;
    private final UpButton forwardButton;
    private final DownButton backwardButton;
    private final DirectionButton[] buttons;
    private final PriceHistoryNavigator navigationState;

    private TapeDirection tapeDirection;
    /**
     * This field is initialised before the constructor body runs, but it is only registered with
     * the navigator after the buttons are built, so no event reaches a half-built panel.
     */
    private final NavigationCallback tapeListener = new TapeNavigationForwarder(this);

    public NavigationButtonPanel(PriceHistoryNavigator navigationState) {
        super();

        this.navigationState = navigationState;
        tapeDirection = navigationState.getDirection();
        toTopButton = new ToTopButton(buttonSize);
        forwardButton = new UpButton(buttonSize);
        backwardButton = new DownButton(buttonSize);

        buttons = new DirectionButton[] {
            toTopButton,
            forwardButton,
            backwardButton
        };
        for (DirectionButton button : buttons) {
            button.addActionListener(new NavigationButtonListener(this, button));
        }

        setOpaque(false);
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        rebuildButtons();
        this.navigationState.addListener(tapeListener);
    }

    /**
     * Only direction and navigation-rule changes trigger a rebuild; all other event types are
     * ignored.
     */
    public void onNavigationEvent(TapeNavigationEvent.EventType event) {
    	switch (event) {
    	case NAVIGATION_RULES:
    	case DIRECTION:
    		refresh();
    		break;
    	default:
    	}
    }

    public void refresh() {
        tapeDirection = navigationState.getDirection();
        // The buttons are removed and added again, so revalidate is needed for the layout to pick
        // up the new order.
        rebuildButtons();
        revalidate();
    }

    /**
     * The to-top button always navigates to the top; only its arrow changes.
     */
    private void rebuildButtons() {
        removeAll();
        toTopButton.setDirection(NavigationDirection.TO_THE_TOP);

        if (tapeDirection == TapeDirection.TOP_TO_BOTTOM) {
            toTopButton.setArrowDirection(1);

            forwardButton.setDirection(NavigationDirection.FORWARD);
            backwardButton.setDirection(NavigationDirection.BACKWARD);

            add(toTopButton);
            add(Box.createVerticalStrut(gapSize));
            add(forwardButton);
            add(Box.createVerticalStrut(gapSize));
            add(backwardButton);
            add(Box.createVerticalGlue());
        } else if (tapeDirection == TapeDirection.BOTTOM_TO_TOP) {
            toTopButton.setArrowDirection(5);

            forwardButton.setDirection(NavigationDirection.BACKWARD);
            backwardButton.setDirection(NavigationDirection.FORWARD);

            add(forwardButton);
            add(Box.createVerticalStrut(gapSize));
            add(backwardButton);
            add(Box.createVerticalStrut(gapSize));
            add(toTopButton);
            add(Box.createVerticalGlue());
        } else {
            // For any other direction, the strip stays empty, but the loops below still set the
            // enabled state and tooltips.
            Logger.error("Unexpected direction:" + tapeDirection);
        }

        // Enabled state and tooltips are read again from the navigator on every rebuild, using
        // each button's current direction.
        for (DirectionButton button : buttons) {
            button.setEnabled(navigationState.canNavigate(button.getDirection()));
        }

        for (DirectionButton button : buttons) {
            button.setToolTipText(navigationState.getDisabledReason(button.getDirection()));
        }
    }

    public void destroy() {
        navigationState.removeListener(tapeListener);
    }

    static PriceHistoryNavigator getNavigator(NavigationButtonPanel panel) {
        return panel.navigationState;
    }
}
