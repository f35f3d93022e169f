/*
 * Rounded button UI for top-menu buttons. It reports every component as opaque, takes its
 * background from the theme's menu-button color, and lets TopMenuButtonsPanel choose the text
 * color from the button and the superclass color.
 */
package jclient.popup;

import java.awt.Color;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

import veldaren.plaf.JtsRoundedButtonUI;
import veldaren.plaf.ThemeColors;

class TopMenuButtonsPanel$TopMenuButtonUI extends JtsRoundedButtonUI {
    private TopMenuButtonsPanel$TopMenuButtonUI() {}

    @Override
    protected Color getTextColor(AbstractButton button) {
        return TopMenuButtonsPanel.textColorFor(button, super.getTextColor(button));
    }

    @Override
    protected boolean isOpaqueFor(JComponent component) {
        return true;
    }

    @Override
    protected Color getBackgroundColor() {
        return ThemeColors.getInstance().getMenuButtonBackground();
    }

    /**
     * Package constructor taking a TopMenuAccessTag; the tag is not used.
     */
    TopMenuButtonsPanel$TopMenuButtonUI(TopMenuAccessTag tag) {
        this();
    }
}
