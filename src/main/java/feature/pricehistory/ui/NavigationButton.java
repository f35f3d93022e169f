/*
 * A vertical navigation button for JumpButtonPanel. It starts in the backward direction with a
 * slightly smaller font and no tooltip, and it always draws itself with a single shared up/down
 * rounded UI.
 */
package feature.pricehistory.ui;

import veldaren.plaf.JtsRoundedButtonUI;
import veldaren.plaf.OrderedComponent;
import veldaren.plaf.buttons.DirectionButton;
import veldaren.plaf.buttons.NavigationButtonUpDownUI;
import veldaren.plaf.buttons.NavigationDirection;

import jutils.ColorUtils;

import trader.common.Colors;

/**
 * Navigation-style button used by JumpButtonPanel.
 */
public class NavigationButton extends DirectionButton implements OrderedComponent {
    private final static JtsRoundedButtonUI buttonUI = new NavigationButtonUpDownUI();

    public NavigationButton(int size) {
        super(size);
        setDirection(NavigationDirection.BACKWARD);
        setTextOrientation(5);
        setForeground(ColorUtils.BUTTON_FOREGROUND);
        setFont(Colors.onePointSmallerFont(getFont()));
        setToolTipText(null);
    }

    @Override
    public boolean isVertical() {
        return true;
    }

    /**
     * The shared UI instance is always reinstalled here, so a look-and-feel update cannot replace
     * it.
     */
    @Override
    public void updateUI() {
        setUI(buttonUI);
    }

    public int getDisplayOrder() {
        return 0;
    }
}
