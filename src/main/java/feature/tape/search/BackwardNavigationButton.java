/*
 * A compact, backward-pointing navigation button with a five-unit arrow, a font one point smaller
 * than the default and the shared up/down navigation look. Every instance reports button index 0
 * whatever index the constructor received.
 */
package feature.tape.search;

import veldaren.plaf.IndexedButton;
import veldaren.plaf.JtsRoundedButtonUI;
import veldaren.plaf.buttons.NavigationButton;
import veldaren.plaf.buttons.NavigationButtonUpDownUI;
import veldaren.plaf.buttons.NavigationDirection;

import jutils.ColorUtils;

import trader.common.Colors;

public class BackwardNavigationButton extends NavigationButton implements IndexedButton {
    /**
     * One UI delegate is shared by all instances, and updateUI always installs it, so a
     * look-and-feel change leaves this look in place.
     */
    private static final JtsRoundedButtonUI navigationUi = new NavigationButtonUpDownUI();

    public int getButtonIndex() {
        return 0;
    }

    @Override
    public boolean isCompact() {
        return true;
    }

    public BackwardNavigationButton(int index) {
        super(index);
        setDirection(NavigationDirection.BACKWARD);
        setArrowSize(5);
        setForeground(ColorUtils.BUTTON_FOREGROUND);
        setFont(Colors.onePointSmallerFont(getFont()));
        setToolTipText(null);
    }

    @Override
    public void updateUI() {
        setUI(navigationUi);
    }
}
